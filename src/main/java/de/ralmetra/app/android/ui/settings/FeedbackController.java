/*
 * Builds a chooser Intent for sending a feedback email. The recipient, subject and body come from
 * string resources. The body's format arguments are filled from the device manufacturer and model,
 * the locale tag, the account id, the newsletter status and any extra values the caller adds. The
 * controller is a Singleton and holds the application context, account info and World.
 */
package de.ralmetra.app.android.ui.settings;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.ui.system.World;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import javax.inject.Singleton;

@Singleton
public class FeedbackController {
    public final AccountInfo accountInfo;
    public final Context context;
    public final World world;

    @Inject

    public FeedbackController(@ApplicationContext Context context, AccountInfo accountInfo, World world) {
        this.accountInfo = accountInfo;
        this.context = context;
        this.world = world;
    }

    /**
     * otherInfoRes is a format string whose positional arguments are, in order: manufacturer,
     * model, locale tag, account id, newsletter status, then each additionalArgs value. For
     * example, with one extra value, that value is argument 6.
     */
    public final Intent createFeedbackIntent(int mailRes, int subjectRes, int otherInfoRes, int subjectArg, Object... additionalArgs) {
        String buildManufacturer = Build.MANUFACTURER;
        String buildModel = Build.MODEL;
        String countryCode = this.world.localeTag();
        String accountId = this.accountInfo.getAccountId();
        // The newsletter state stored for the account (none known yet: empty).
        String newsletterStatus = Objects.toString(this.accountInfo.getNewsletterStatus(), "");
        // The fixed values are placed first so their positions stay the same whatever the caller
        // appends.
        ArrayList arrayList = new ArrayList(Arrays.asList(buildManufacturer, buildModel, countryCode, accountId, newsletterStatus));
        arrayList.addAll(Arrays.asList(additionalArgs));
        // The recipient resource must hold one address; EXTRA_EMAIL takes a String array, here of
        // length 1.
        String[] mail = {this.context.getString(mailRes)};
        // -1 means no number is given for the subject; the version name is used instead
        String subject = subjectArg != -1 ? this.context.getString(subjectRes, Integer.valueOf(subjectArg)) : this.context.getString(subjectRes, this.world.getApp().getAppVersionName());
        // With format strings, extra arguments are ignored, but a placeholder with no matching
        // argument throws MissingFormatArgumentException.
        String body = this.context.getString(otherInfoRes, arrayList.toArray());
        // SENDTO with a bare mailto: URI limits the handlers to email apps; the address travels
        // only in EXTRA_EMAIL.
        Intent i = new Intent("android.intent.action.SENDTO");
        i.setData(Uri.parse("mailto:"));
        i.putExtra("android.intent.extra.EMAIL", mail);
        i.putExtra("android.intent.extra.SUBJECT", subject);
        i.putExtra("android.intent.extra.TEXT", body);
        // The subject is used both as the email subject and as the chooser's title.
        return Intent.createChooser(i, subject);
    }
}
