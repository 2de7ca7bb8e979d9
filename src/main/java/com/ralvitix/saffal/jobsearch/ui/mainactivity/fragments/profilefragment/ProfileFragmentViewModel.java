/*
 * View model for the registration profile screen that forwards each call to one Repository fetched
 * in the constructor. Updates and uploads are started here, with the fragment passed along. Their
 * outcomes are read back through the repository's LiveData getters, so callers start an action and
 * then observe the matching LiveData.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.profilefragment;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ralvitix.saffal.jobsearch.data.Repository;
import com.ralvitix.saffal.jobsearch.models.ImageUploadResponse;
import com.ralvitix.saffal.jobsearch.models.Response;
import com.ralvitix.saffal.jobsearch.models.User;
import com.ralvitix.saffal.jobsearch.utils.Event;

import java.util.HashMap;

public class ProfileFragmentViewModel extends AndroidViewModel {

    private Repository repository;

    public ProfileFragmentViewModel(@NonNull Application application){
        super(application);
        // The Application is what AndroidViewModel holds, so no Activity is handed to the
        // repository.
        repository = Repository.getRepository(application);
    }

    public void updateUserData(HashMap<String, Object> userDataForUpdate, ProfileFragmentNewRegistration profileFragmentNewRegistration){
        repository.updateUserData(userDataForUpdate, profileFragmentNewRegistration);
    }

    public LiveData<ImageUploadResponse> getImageUploadResponse(){
        return repository.getImageUploadResponse();
    }
    public String uploadImage(Uri imageUri, HashMap<String, Object> userData, ProfileFragmentNewRegistration profileFragmentNewRegistration, boolean fromProfilePage){
        return repository.uploadImageProfile(imageUri, userData, profileFragmentNewRegistration, fromProfilePage);
    }

    public LiveData<Event<Response>> getResponse() { return repository.getResponse(); }
    /**
     * Returns nothing, so a caller reads the user from getUserLiveData.
     */
    public void getUser() { repository.getUser();}
    public LiveData<Event<User>> getUserLiveData() {return repository.getUserLiveData(); }
}
