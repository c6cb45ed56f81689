package obvalin.structure;

import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's fragments.
 */
public class BaseFragmentX extends Fragment {
}
