/*
 * Stand-in for the PickImage library's PickImageDialog. It shows no dialog of its own:
 * show(fragmentManager) adds a headless androidx Fragment (tag "PickImageDialog") which, when
 * created, opens the system picker (Intent.ACTION_GET_CONTENT, type image/*) through
 * registerForActivityResult, so the request goes through the host activity's
 * startActivityForResult. The answer comes back as the host's activity result:
 *   - RESULT_OK with a data URI: IPickResult gets a PickResult with getUri() set, getError() null;
 *   - RESULT_OK without a URI, or no picker installed: IPickResult gets a PickResult with an error;
 *   - any other result code: IPickCancel.onCancelClick().
 * The fragment then removes itself. In a Robolectric test, answer with
 * shadowOf(activity).getNextStartedActivityForResult() and shadowOf(activity).receiveResult(
 * intent, Activity.RESULT_OK, new Intent().setData(uri)). Listeners are not kept if the
 * activity is recreated while the picker is open.
 */
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;

public class PickImageDialog {

    private IPickResult onPickResult;
    private IPickCancel onPickCancel;

    private PickImageDialog() {
    }

    public static PickImageDialog build(PickSetup setup) {
        return new PickImageDialog();
    }

    public PickImageDialog setOnPickResult(IPickResult onPickResult) {
        this.onPickResult = onPickResult;
        return this;
    }

    public PickImageDialog setOnPickCancel(IPickCancel onPickCancel) {
        this.onPickCancel = onPickCancel;
        return this;
    }

    public PickImageDialog show(FragmentManager fragmentManager) {
        PickerFragment fragment = new PickerFragment();
        fragment.onPickResult = onPickResult;
        fragment.onPickCancel = onPickCancel;
        fragmentManager.beginTransaction().add(fragment, "PickImageDialog").commit();
        return this;
    }

    /** The headless fragment that asks the system picker for an image. */
    public static class PickerFragment extends Fragment {

        IPickResult onPickResult;
        IPickCancel onPickCancel;

        private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null && data.getData() != null) {
                                deliver(new PickResult(data.getData(), null));
                            } else {
                                deliver(new PickResult(null, new Exception("No image was picked")));
                            }
                        } else {
                            if (onPickCancel != null) {
                                onPickCancel.onCancelClick();
                            }
                            close();
                        }
                    }
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                try {
                    launcher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
                } catch (ActivityNotFoundException e) {
                    deliver(new PickResult(null, e));
                }
            }
        }

        private void deliver(PickResult result) {
            if (onPickResult != null) {
                onPickResult.onPickResult(result);
            }
            close();
        }

        private void close() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
