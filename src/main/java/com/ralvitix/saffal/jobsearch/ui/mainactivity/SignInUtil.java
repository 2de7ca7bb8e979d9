package com.ralvitix.saffal.jobsearch.ui.mainactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.codelabs.mdc.java.virtualclothierdemo.NavGraphLoggedOutDirections;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.profilefragment.ProfileFragmentNewRegistration;
import com.ralvitix.saffal.jobsearch.utils.JobConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates accounts and signs out. One instance for the whole app; MainActivity hands itself in
 * when it is created, so a registration made from one of its fragments can open the job list there.
 */
public class SignInUtil {

    private static SignInUtil signInUtil;
    private boolean ifIsANewUser = false;
    private MainActivity mainActivity;

    private SignInUtil() {
    }

    public static SignInUtil getSignInUtil() {
        if (signInUtil == null) {
            signInUtil = new SignInUtil();
        }
        return signInUtil;
    }

    void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Creates the account from the "email" and "password" of userDetail, then writes users/{uid}
     * with the other details, the admin flag and empty favourites and applications. With a screen
     * (the profile activity) a new MainActivity is started; without one the current MainActivity
     * navigates to the job list. Failures are toasted with the exception's message.
     */
    public Task<AuthResult> createNewUser(boolean admin, HashMap<String, Object> userDetail, ProfileFragmentNewRegistration screen) {
        Context context = screen != null ? screen : mainActivity;
        // The password goes to the account only, not into users/{uid}.
        JobConstant.password = userDetail.remove("password") + "";
        Task<AuthResult> createTask = FirebaseAuth.getInstance().createUserWithEmailAndPassword(userDetail.get("email") + "", JobConstant.password);
        createTask.addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    String uid = task.getResult().getUser().getUid();
                    userDetail.put("admin", admin);
                    userDetail.put("favoriteProducts", new ArrayList<String>());
                    userDetail.put("productsInCart", new ArrayList<Map<String, String>>());
                    FirebaseFirestore.getInstance().collection("users").document(uid).set(userDetail).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (screen != null) {
                                screen.hideLoading();
                            }
                            if (task.isSuccessful()) {
                                setIfIsANewUser(true);
                                SharedPreferences.Editor editor = context.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).edit();
                                editor.putBoolean("admin", admin);
                                editor.apply();
                                openJobList(screen);
                            } else {
                                Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    if (screen != null) {
                        screen.hideLoading();
                    }
                    Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        return createTask;
    }

    private void openJobList(ProfileFragmentNewRegistration screen) {
        if (screen != null) {
            Intent intent = new Intent(screen, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            screen.startActivity(intent);
        } else {
            mainActivity.loadUser();
            Navigation.findNavController(mainActivity, R.id.nav_host_fragment)
                    .navigate(NavGraphLoggedOutDirections.actionGlobalProductFragment());
        }
    }

    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * The profile name once loaded, otherwise the account's email.
     */
    public String getUserName() {
        if (JobConstant.name != null && !JobConstant.name.equals("")) {
            return JobConstant.name;
        }
        return FirebaseAuth.getInstance().getCurrentUser().getEmail();
    }

    public boolean getIfIsANewUser() {
        return ifIsANewUser;
    }

    public void setIfIsANewUser(boolean ifIsANewUser) {
        this.ifIsANewUser = ifIsANewUser;
    }
}
