/*
 * Hosts the job list navigation. It binds the main layout, wires the toolbar and drawer menu to
 * the navigation controller, then applies gone to the custom toolbar row and locks the drawer
 * closed. The three menu destinations are treated as top level, and up navigation goes through the
 * controller with that same configuration before falling back to the default.
 */
package dornenor.com.drivemobile.ui.jobList

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.navigation.NavigationView

import dornenor.com.drivemobile.R
import dornenor.com.drivemobile.databinding.ActivityMainBinding
import dornenor.com.drivemobile.extensions.ViewExtensions.gone
import dornenor.com.drivemobile.ui.base.BaseActivity

class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding is read only after this call, and every access uses safe calls, so a null
        // binding leaves the toolbar, drawer and menu unwired instead of throwing.
        bindView(R.layout.activity_main)

        setSupportActionBar(binding?.appBarMain?.toolbar)
        val drawerLayout: DrawerLayout? = binding?.drawerLayout
        val navView: NavigationView? = binding?.navView
        // Throws if the layout holds no navigation host with this id.
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_jobList, R.id.nav_gallery, R.id.nav_slideshow
            ), drawerLayout
        )

        setupActionBarWithNavController(navController, appBarConfiguration)
        navView?.setupWithNavController(navController)

        this.binding?.apply {
            appBarMain.btnDrawer.setOnClickListener {
            }
            appBarMain.btnNotification.setOnClickListener {
            }

            appBarMain.llToolbar.gone()

            drawerLayout?.apply {
                // Locked closed, the drawer cannot be swiped open by the user.
                setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
    }

    override fun observers() {
    }

    /**
     * Assigned in onCreate; onSupportNavigateUp reads it, so onCreate must run first or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the item as handled, so the superclass never receives it.
            R.id.btn_drawer -> {


                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
