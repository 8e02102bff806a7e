/*
 * Closing goes through the host activity, so closing the fragment ends its whole screen.
 */
package com.prinelio.base_code.base.ui;

import android.support.v4.app.Fragment;

import com.prinelio.base_code.base.inter.IBaseView;

/**
 * A fragment that shows its loading, empty and error states itself (LazyFragment does) and closes
 * by closing its screen.
 */
public abstract class RootFragment extends Fragment implements IBaseView {

    @Override
    public void activityFinish() {
        // This works only while attached, since getActivity() returns null after detach.
        getActivity().finish();
    }
}
