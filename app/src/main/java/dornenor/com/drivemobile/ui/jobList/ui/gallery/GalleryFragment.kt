/*
 * Inflates the gallery layout through view binding and returns its root, holding the binding only
 * while the view exists; onDestroyView drops it so the destroyed view is not kept alive.
 */
package dornenor.com.drivemobile.ui.jobList.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dornenor.com.drivemobile.databinding.FragmentGalleryBinding

class GalleryFragment : Fragment() {

    private var _binding: FragmentGalleryBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        ViewModelProvider(this).get(GalleryViewModel::class.java)

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentGalleryBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
