/*
 * Edits contact details (name, email, phone, address, city and country) and can keep them in
 * Prefs. When the view opens, the fields are filled from Prefs only if the remember flag is set.
 * Continue either writes all six values and sets the flag, or just clears the flag, then takes the
 * global action to the job list.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.deliverydetailsfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.codelabs.mdc.java.virtualclothierdemo.databinding.FragmentDeliveryDetailsBinding;
import com.ralvitix.saffal.jobsearch.utils.Prefs;

/**
 * Name, email, phone, address, city and country, kept with Prefs for the next time when "save for
 * next time" is ticked. Continue returns to the job list.
 */
public class DeliveryDetailsFragment extends Fragment {

    private FragmentDeliveryDetailsBinding binding;

    public DeliveryDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentDeliveryDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The default of false means that on a first visit the form is empty and the box unticked.
        if (Prefs.getSharedPreferenceBoolean(requireActivity(), Prefs.PREF_REMEMBER_IS_CHECKBOXCHEKED, false)) {
            binding.etName.setText(Prefs.getSharedPreferenceString(requireActivity(), Prefs.PREF_USERNAME, ""));
            binding.etEmail.setText(Prefs.getSharedPreferenceString(requireActivity(), Prefs.PREF_EMAIL, ""));
            binding.edtPhone.setText(Prefs.getSharedPreferenceString(requireActivity(), Prefs.PREF_PHONENUMBER, ""));
            binding.etAddress.setText(Prefs.getSharedPreferenceString(requireActivity(), Prefs.PREF_ADDRESS, ""));
            binding.edtCity.setText(Prefs.getSharedPreferenceString(requireActivity(), Prefs.PREF_CITY, ""));
            binding.etCountry.setText(Prefs.getSharedPreferenceString(requireActivity(), Prefs.PREF_COUNTRY, ""));
            // The box is ticked to match the restored values, so a plain Continue keeps them
            // saved.
            binding.checkboxSaveForNextTime.setChecked(true);
        }

        binding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six values are overwritten with the current text, including empty fields.
                if (binding.checkboxSaveForNextTime.isChecked()) {
                    Prefs.setSharedPreferenceString(requireActivity(), Prefs.PREF_USERNAME, binding.etName.getText().toString());
                    Prefs.setSharedPreferenceString(requireActivity(), Prefs.PREF_EMAIL, binding.etEmail.getText().toString());
                    Prefs.setSharedPreferenceString(requireActivity(), Prefs.PREF_PHONENUMBER, binding.edtPhone.getText().toString());
                    Prefs.setSharedPreferenceString(requireActivity(), Prefs.PREF_ADDRESS, binding.etAddress.getText().toString());
                    Prefs.setSharedPreferenceString(requireActivity(), Prefs.PREF_CITY, binding.edtCity.getText().toString());
                    Prefs.setSharedPreferenceString(requireActivity(), Prefs.PREF_COUNTRY, binding.etCountry.getText().toString());
                    Prefs.setSharedPreferenceBoolean(requireActivity(), Prefs.PREF_REMEMBER_IS_CHECKBOXCHEKED, true);
                } else {
                    // The old strings stay in Prefs, but because the flag is now false they are
                    // not loaded next time.
                    Prefs.setSharedPreferenceBoolean(requireActivity(), Prefs.PREF_REMEMBER_IS_CHECKBOXCHEKED, false);
                }
                // A global action is used, so this works whatever screen led here.
                NavHostFragment.findNavController(DeliveryDetailsFragment.this).navigate(DeliveryDetailsFragmentDirections.actionGlobalProductFragment());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released so the fragment does not keep the destroyed view tree.
        binding = null;
    }
}
