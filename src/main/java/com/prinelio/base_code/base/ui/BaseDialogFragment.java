package com.prinelio.base_code.base.ui;

import android.support.v4.app.DialogFragment;

/** The base of the app's dialog fragments. */
public abstract class BaseDialogFragment extends DialogFragment {
}
