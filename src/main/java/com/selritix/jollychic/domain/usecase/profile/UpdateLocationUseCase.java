/*
 * Sends a location string to the server and returns the reply parsed as an UpdateLocationModel.
 * LocationValues carries the string to ProfileRepository.updateLocation. Both generic types are
 * UpdateLocationModel, so buildModel parses the raw reply straight into that class with no bean or
 * mapper step.
 */
package com.selritix.jollychic.domain.usecase.profile;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.sale.home.model.UpdateLocationModel;

public class UpdateLocationUseCase extends VolleyUseCase<UpdateLocationUseCase.LocationValues, UpdateLocationModel, UpdateLocationModel> {
    private ProfileRepository profileRepository;

    public UpdateLocationUseCase(UseCaseBundle bundle, ProfileRepository profileRepository) {
        super(bundle);
        this.profileRepository = profileRepository;
    }

    @Override
    @UseCase
    protected short getTag() {
        // A fixed tag; no other use case in this document returns 216.
        return 216;
    }

    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(LocationValues requestValues) {
        // Reads the private location field directly; LocationValues has no getter.
        return profileRepository.updateLocation(requestValues.location);
    }

    /**
     * Carries only the location string, set at construction.
     */
    public static final class LocationValues implements AbsUseCase.RequestValues {
        private String location;

        public LocationValues(String location) {
            this.location = location;
        }
    }

    @Override
    protected UpdateLocationModel buildModel(@NonNull ResponseVolleyOkEntity<String> response, UpdateLocationModel model) {
        // The model argument is ignored; each call parses a new UpdateLocationModel from the
        // response text.
        return parseRemoteModel(response, UpdateLocationModel.class);
    }
}
