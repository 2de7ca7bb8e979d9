package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.codelabs.mdc.java.virtualclothierdemo.databinding.RegisterFragmentBinding;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.SignInUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Registers a job seeker or a shop with email and password. The job categories are picked on their
 * own screen before registering and stored as jobCategoriesInterested; SignInUtil opens the job
 * list once the account exists.
 */
public class RegisterFragment extends Fragment {

    private RegisterFragmentBinding binding;

    public RegisterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = RegisterFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.jobCategoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavHostFragment.findNavController(RegisterFragment.this).navigate(RegisterFragmentDirections.navigateToJobcategoryFragment());
            }
        });

        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    /**
     * A blank email or password, or a confirmation that differs from the password, is shown on its
     * field and nothing is created.
     */
    private void register() {
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etUserPassword.getText().toString();
        String confirmPassword = binding.etConfirmPassword.getText().toString();

        binding.tilUserEmail.setError(null);
        binding.tilUserPassword.setError(null);
        binding.tilConfirmPassword.setError(null);

        if (email.isEmpty()) {
            binding.tilUserEmail.setError("Email Cannot be Blank");
            return;
        }
        if (password.isEmpty()) {
            binding.tilUserPassword.setError("Password Cannot be Blank");
            return;
        }
        if (!password.equals(confirmPassword)) {
            binding.tilConfirmPassword.setError("Passwords do not match");
            return;
        }

        boolean shopChosen = binding.radioButtonShop.isChecked();
        HashMap<String, Object> userDetail = new HashMap<>();
        userDetail.put("email", email);
        userDetail.put("password", password);
        userDetail.put("jobCategoriesInterested", new ArrayList<>(requireActivity().getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE)
                .getStringSet("MY_JOB_CATEGORIES", new HashSet<>())));

        ProgressBar registerProgress = binding.registerProgress;
        registerProgress.setVisibility(View.VISIBLE);
        // On success SignInUtil leaves this screen; on failure it toasts the message.
        SignInUtil.getSignInUtil().createNewUser(shopChosen, userDetail, null)
                .addOnFailureListener(e -> registerProgress.setVisibility(View.GONE));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
