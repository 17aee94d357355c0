/*
 * Presenter base for a screen where one child is entered as expected or already here, with name,
 * birth date and gender. onCreate takes the state from the start intent, or a new one from the
 * subclass, and derives an immutable ChildDisplayModel from it. Each setter then swaps in a
 * rebuilt model with fresh validation errors and pushes it to the view. saveState and restoreState
 * carry the state across recreation under one bundle key, and onResume shows the current model
 * again.
 */
package de.ralmetra.app.android.babyworld;

import static de.ralmetra.app.android.babyworld.ChildDisplayModel.Expectation.ALREADY_HERE;
import static de.ralmetra.app.android.babyworld.ChildDisplayModel.Expectation.EXPECTED;
import static de.ralmetra.app.android.webservices.model.Gender.FEMALE;
import static de.ralmetra.app.android.webservices.model.Gender.MALE;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.babyworld.ChildDisplayModel.Expectation;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.validation.BabyworldRegistrationValidationRules;
import de.ralmetra.app.android.validation.Validation;
import de.ralmetra.app.android.validation.ValidationError;
import de.ralmetra.app.android.webservices.model.Gender;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public abstract class AbstractChildPresenter<D extends ChildDisplay, I extends ContainsChildInstanceState>
        extends Presenter<D> {

    /**
     * Clock handed to every birth date rule; it must be injected before any model is built or any
     * date validated.
     */
    @Inject
    TimeProvider timeProvider;

    /**
     * Never changed in place: each setter builds a copy through toBuilder and stores it here
     * before showing it.
     */
    private ChildDisplayModel displayModel;

    private I instanceState;

    /**
     * A null saved name becomes an empty string because the model builder rejects a null name.
     * Both checks run with the last rule flag set to true, as on explicit revalidation, while
     * edits pass false.
     */
    private ChildDisplayModel createDisplayModel() {
        ChildInstanceState childInstanceState = instanceState.getChildInstanceState();

        boolean isExpected = childInstanceState.getExpectation() == Expectation.EXPECTED;
        return ChildDisplayModel.empty()
                .toBuilder()
                .setExpectation(childInstanceState.getExpectation())
                .setGender(childInstanceState.getGender())
                .setName(
                        childInstanceState.getName() != null
                                ? childInstanceState.getName()
                                : ""
                )
                .setNameValidationErrors(
                        validateName(
                                childInstanceState.getName(),
                                isExpected,
                                true
                        )
                )
                .setBirthDate(childInstanceState.getBirthDate())
                .setValidationErrors(
                        Validation.validate(
                                childInstanceState.getBirthDate(),
                                BabyworldRegistrationValidationRules.birthDateRule(
                                        timeProvider,
                                        isExpected,
                                        true
                                )
                        )
                )
                .build();
    }

    /*
        Read the instance state from the passed intent that starts this activity.
     */
    private I readStateFromExtra(String intentKey) {
        // Parceler turns the extra back into the state object; a null result means onCreate starts
        // with a new state.
        Parcelable parcelable = getIntent().getParcelableExtra(intentKey);
        I instanceState = Parcels.unwrap(parcelable);

        if (instanceState == null) {
            getView().hideKeyboard();
        }

        return instanceState;
    }

    /**
     * Runs the presence rule and then the format rule on one name. The presence rule gets the
     * inverse of expected, so its first flag is true for a child already here.
     */
    private List<ValidationError> validateName(
            @NonNull String name,
            boolean expected,
            boolean hideErrorForEmptyName
    ) {
        return Validation.validate(
                name,
                BabyworldRegistrationValidationRules.nameRule(
                        !expected,
                        hideErrorForEmptyName
                ),
                BabyworldRegistrationValidationRules.nameFormatRule()
        );
    }

    protected abstract void refresh();

    /*
        Update the birth date
     */
    void setBirthDate(Date birthDate) {
        // The expectation already stored picks the birth date rule, so calling setExpectation
        // first changes how the same date is judged.
        boolean isExpected = displayModel.getExpectation() == EXPECTED;

        displayModel = displayModel
                .toBuilder()
                .setBirthDate(birthDate)
                .setValidationErrors(
                        Validation.validate(
                                birthDate,
                                BabyworldRegistrationValidationRules.birthDateRule(
                                        timeProvider,
                                        isExpected,
                                        false
                                )
                        )
                )
                .build();
        getView().showModel(displayModel);
    }

    /*
         Switch between expectation/already here
      */
    void setExpectation(boolean isExpected) {
        Expectation expectation = isExpected ? EXPECTED : ALREADY_HERE;

        ChildDisplayModel.Builder builder = displayModel
                .toBuilder()
                .setExpectation(expectation);

        // Unset the gender if needed
        Gender gender = displayModel.getGender();
        // An expected child keeps whatever gender was chosen; for a child already here only MALE
        // or FEMALE survive the switch, and any other value is cleared to null.
        if (isExpected || gender == MALE || gender == FEMALE) {
            builder.setGender(gender);
        } else {
            builder.setGender(null);
        }

        // Both validations are rerun because their rules take the expectation. displayModel still
        // holds the old model while this builder runs, so the alert is raised only on a switch
        // from EXPECTED to already here: EXPECTED then setExpectation(false) shows it, while
        // ALREADY_HERE then setExpectation(false) does not.
        displayModel = builder
                .setValidationErrors(
                        Validation.validate(
                                displayModel.getBirthDate(),
                                BabyworldRegistrationValidationRules.birthDateRule(
                                        timeProvider,
                                        isExpected,
                                        false
                                )
                        )
                )
                .setNameValidationErrors(
                        validateName(
                                displayModel.getName(),
                                isExpected,
                                false
                        )
                )
                .setShowAlert(displayModel.getExpectation() == EXPECTED && !isExpected)
                .build();

        // Refresh the instance state that holds the expectation value
        instanceState = newInstanceState();

        getView().showModel(displayModel);
    }

    /*
        Revalidate the current birth date.
     */
    void validateBirthDate() {
        // Keeps the date but passes true as the last rule flag, the value used when saved state
        // becomes a model.
        boolean isExpected = displayModel.getExpectation() == EXPECTED;

        displayModel = displayModel
                .toBuilder()
                .setValidationErrors(
                        Validation.validate(
                                displayModel.getBirthDate(),
                                BabyworldRegistrationValidationRules.birthDateRule(
                                        timeProvider,
                                        isExpected,
                                        true
                                )
                        )
                )
                .build();

        getView().showModel(displayModel);
    }

    /*
         Set the selected gender
      */
    void setGender(@Nullable Gender gender) {
        displayModel = displayModel.toBuilder()
                .setGender(gender)
                .build();
        getView().showModel(displayModel);
    }

    protected ChildDisplayModel getDisplayModel() {
        return displayModel;
    }

    protected I getInstanceState() {
        return instanceState;
    }

    /**
     * Called by onCreate when no state was passed and by setExpectation after each switch,
     * replacing the held state each time.
     */
    protected abstract I newInstanceState();

    protected I getOrCreateState() {
        return newInstanceState();
    }

    /**
     * Called only from saveState with a non-null state; Parceler wraps the result again before it
     * goes into the bundle.
     */
    protected abstract Parcelable toParcelable(@NonNull I instanceState);

    /*
        Set and validate an updated name.
     */
    void setName(@Nullable String name) {
        // Null and unchanged names are ignored, so the same text entered again neither revalidates
        // nor redraws; getName() is never null here since the builder rejects a null name.
        // Example: setName("Ab") twice in a row runs the rules once.
        if (name != null && !displayModel.getName().equals(name)) {
            boolean isExpected = displayModel.getExpectation() == EXPECTED;

            displayModel = displayModel
                    .toBuilder()
                    .setName(name)
                    .setNameValidationErrors(
                            validateName(
                                    name,
                                    isExpected,
                                    false
                            )
                    )
                    .build();
            getView().showModel(displayModel);
        }
    }

    /*
        Validate the name and show an error if needed.
     */
    void validateName() {
        // Revalidates the stored name with hideErrorForEmptyName true, where setName passes false.
        boolean isExpected = displayModel.getExpectation() == EXPECTED;

        displayModel = displayModel
                .toBuilder()
                .setName(displayModel.getName())
                .setNameValidationErrors(
                        validateName(
                                displayModel.getName(),
                                isExpected,
                                true
                        )
                )
                .build();
        getView().showModel(displayModel);
    }

    /**
     * Writes nothing when there is no state, so restoreState on this bundle finds no entry and
     * keeps the current model; the key must match the one restoreState reads.
     */
    public Bundle saveState(Bundle outState) {
        if (instanceState != null) {
            outState.putParcelable(
                    "child_saved_instance_state",
                    Parcels.wrap(toParcelable(instanceState))
            );
        }

        return outState;
    }

    /**
     * Clears the flag without calling showModel, so the view sees the change only with the next
     * model it receives.
     */
    void dismissAlert() {
        displayModel = displayModel
                .toBuilder()
                .setShowAlert(false)
                .build();
    }

    /*
         Restore the display model with the previous state.
      */
    public void restoreState(Bundle savedInstanceState) {
        // When nothing is found, the current state and model are kept and shown as they are.
        // saveState wraps the Parcelable that toParcelable already wrapped, so it is unwrapped twice.
        I savedState = savedInstanceState != null
                ? Parcels.<I>unwrap(Parcels.<Parcelable>unwrap(savedInstanceState.getParcelable("child_saved_instance_state")))
                : null;

        // A found state replaces the held one, and the model is rebuilt from it.
        if (savedState != null) {
            instanceState = savedState;
            displayModel = createDisplayModel();
        }

        getView().showModel(displayModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        instanceState = readStateFromExtra("intent_instance_state");
        // The empty model is set first so displayModel is non-null even without a passed state,
        // which the setters and onResume dereference.
        displayModel = ChildDisplayModel.empty();

        if (instanceState != null) {
            /*
                We got previous instance state from the activity intent.
                Create an initial display model using the state.
             */
            displayModel = createDisplayModel();
        } else {
            /*
                We got no previous instance state from the activity intent.
                Create a new and empty instance state.
             */
            instanceState = getOrCreateState();
        }
    }

    @Override
    public void onResume() {
        getView().showModel(displayModel);
    }
}
