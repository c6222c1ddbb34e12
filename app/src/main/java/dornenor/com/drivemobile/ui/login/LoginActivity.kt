/*
 * Sign-in screen. The button sends the typed user name and password to LoginViewModel as a map.
 * When stored credentials arrive through dbInitData they fill the form. A successful token reply
 * saves the remember-me choice and credentials, stores the user id and token, and opens
 * MainActivity.
 */
package dornenor.com.drivemobile.ui.login

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import dornenor.com.drivemobile.R
import dornenor.com.drivemobile.databinding.ActivityLoginBinding
import dornenor.com.drivemobile.ui.base.BaseActivity
import dornenor.com.drivemobile.ui.jobList.MainActivity

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val loginViewModel: LoginViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView(R.layout.activity_login)

        binding?.btnLogin?.setOnClickListener {
            lifecycleScope.launch {
                // The lambda fills its receiver through put and hands it back as this.
                loginViewModel.getTokenForDriverApp {
                    put("UserName", binding?.etUserName?.text.toString())
                    put("Password", binding?.etPassword?.text.toString())
                    this
                }
            }
        }
        observers()
    }

    override fun observers() {
        loginViewModel.dbInitData.observe(this) {
            binding?.etUserName?.setText(it.userName)
            binding?.etPassword?.setText(it.password)
            binding?.cbRememberMe?.isChecked = it.isRememberMe
        }
        loginViewModel.getTokenState.observe(this) {
            // The fields are read again when the reply arrives, not at click time, so edits made
            // while the request is running are the ones saved.
            handleSuccess(it) { response ->
                binding?.run {
                    loginViewModel.saveLoginInformation(
                        cbRememberMe.isChecked, etUserName.text.toString(), etPassword.text.toString()
                    )
                }
                // A reply without a record passes nulls here rather than failing.
                loginViewModel.saveData(response?.record?.userId, response?.record?.accessToken)
                nextPage(MainActivity::class.java)
            }
        }
    }
}
