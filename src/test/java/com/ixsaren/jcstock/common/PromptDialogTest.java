/*
 * Shows a two-button PromptDialog on a Robolectric activity, clicks OK, then dismisses it, with
 * each callback appending to a string; the result shows whether dismissing after a confirm also
 * fires onCancel.
 */
package com.ixsaren.jcstock.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixsaren.jcstock.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PromptDialogTest {

    @Test
    public void okThenDismissAnswersConfirmOnly() {
        StringBuilder answers = new StringBuilder();
        PromptDialog prompt = PromptDialog.create2(Robolectric.buildActivity(Activity.class).setup().get());
        prompt.show2("Title", "Text", "OK", "Cancel", new ActionCallback() {
            public void onConfirm() { answers.append("confirm "); }
            public void onCancel() { answers.append("cancel "); }
        });
        // The dialog is reached through Robolectric's latest-dialog shadow, and the OK button's id
        // comes from AppResources.
        ShadowDialog.getLatestDialog().findViewById(AppResources.IdRes.ok_btn).performClick();
        // Dismissing after the click is the step that could add a cancel; the expected string
        // holds only the confirm.
        prompt.dismiss2();
        assertEquals("confirm ", answers.toString());
    }
}
