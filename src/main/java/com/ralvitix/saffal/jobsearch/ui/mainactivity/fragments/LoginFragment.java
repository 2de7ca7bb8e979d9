/*
 * Handles sign-in on the start screen. When a FirebaseAuth user already exists, the screen
 * navigates away at once and sets no listeners. Otherwise Sign In checks the fields and calls
 * signInWithEmailAndPassword. On success, openJobList reads users/{uid}, stores the admin flag in
 * MY_PREFERENCES, calls MainActivity.loadUser and then navigates to the job list. Each async
 * callback first checks isAdded(), because the fragment may have been detached while the call was
 * running.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;
import com.ralvitix.saffal.jobsearch.utils.JobConstant;

/**
 * Start destination. A signed-in user goes straight on to the job list; otherwise email and
 * password are signed in through FirebaseAuth, or the user goes on to register.
 */
public class LoginFragment extends Fragment {

    private TextInputEditText etEmail;
    private TextInputEditText etPassword;
    private MaterialButton btnSignIn;
    private TextView tvRegister;
    private ProgressBar loginProgress;
    private FirebaseAuth firebaseAuth;

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        etEmail = view.findViewById(R.id.et_login_email);
        etPassword = view.findViewById(R.id.et_login_password);
        btnSignIn = view.findViewById(R.id.btn_sign_in);
        tvRegister = view.findViewById(R.id.tv_register);
        loginProgress = view.findViewById(R.id.login_progress);
        // Taken here so that onViewCreated can test for a signed-in user before any listener is
        // set.
        firebaseAuth = FirebaseAuth.getInstance();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The early return also skips the listener setup, which is not needed on a screen that is
        // being left.
        if (firebaseAuth.getCurrentUser() != null) {
            NavHostFragment.findNavController(LoginFragment.this).navigate(LoginFragmentDirections.actionLoginFragmentToProductFragment());
            return;
        }

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavHostFragment.findNavController(LoginFragment.this).navigate(LoginFragmentDirections.navigateToRegisterFragment());
            }
        });
    }

    private void signIn() {
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Checks run in order and only the first failure is toasted; for example, a blank email
        // and a blank password report only the email.
        if (email.isEmpty()) {
            toast("Email Cannot be Blank");
            return;
        }
        if (password.isEmpty()) {
            toast("Password Cannot be Blank");
            return;
        }

        // Disabling the button stops a second tap from starting another sign-in while the first is
        // running.
        loginProgress.setVisibility(View.VISIBLE);
        btnSignIn.setEnabled(false);
        firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                // The answer can come after the user has left this screen.
                if (!isAdded()) {
                    return;
                }
                // The progress bar and button are restored on both outcomes, so a failed attempt
                // can be retried.
                loginProgress.setVisibility(View.GONE);
                btnSignIn.setEnabled(true);
                if (task.isSuccessful()) {
                    // Kept for the profile screen for this session; users/{uid} does not hold it.
                    JobConstant.password = password;
                    openJobList(task.getResult().getUser().getUid());
                } else {
                    // Firebase's own exception message is shown unchanged.
                    toast(task.getException().getMessage());
                }
            }
        });
    }

    /**
     * The job list reads the admin flag from MY_PREFERENCES when it opens, so the flag of the user
     * who signed in is stored first, as registration does.
     */
    private void openJobList(String uid) {
        // The account's uid selects its document in the users collection.
        FirebaseFirestore.getInstance().collection("users").document(uid).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (!isAdded()) {
                    return;
                }
                // If the read fails, the stored flag is left as it was, but navigation still goes
                // ahead.
                if (task.isSuccessful()) {
                    requireActivity().getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).edit()
                            .putBoolean("admin", Boolean.TRUE.equals(task.getResult().get("admin"))).apply();
                }
                ((MainActivity) requireActivity()).loadUser();
                NavHostFragment.findNavController(LoginFragment.this).navigate(LoginFragmentDirections.actionLoginFragmentToProductFragment());
            }
        });
    }

    /**
     * Callers on async paths check isAdded() first, because requireActivity() throws when the
     * fragment is detached.
     */
    private void toast(String message) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
