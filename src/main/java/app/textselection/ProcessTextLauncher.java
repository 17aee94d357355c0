/*
 * Launches the resolved text-processing activity for the current selection from a Compose text
 * context menu, then closes the menu session. It cuts the text between TextRange.g and TextRange.f
 * of the packed selection value. It then builds an explicit PROCESS_TEXT intent for the resolved
 * activity's package and class, carrying the read-only flag and the snippet, and starts it from
 * the stored context.
 */
package app.textselection;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessTextLauncher implements Function1 {
    public final Context context;
    public final boolean readOnly;
    public final ResolveInfo resolveInfo;
    public final long selection;
    public final String text;

    public ProcessTextLauncher(Context context, ResolveInfo resolveInfo, boolean readOnly, String text, long selection) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.text = text;
        this.selection = selection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextContextMenuSession session = (TextContextMenuSession) obj;
        // subSequence throws IndexOutOfBoundsException if the range falls outside the text.
        String string = this.text.subSequence(TextRange.g(this.selection), TextRange.f(this.selection)).toString();
        Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", this.readOnly);
        ActivityInfo activityInfo = this.resolveInfo.activityInfo;
        Intent intentClassName = intent.setClassName(activityInfo.packageName, activityInfo.name);
        intentClassName.putExtra("android.intent.extra.PROCESS_TEXT", string);
        this.context.startActivity(intentClassName);
        // If startActivity throws, the exception propagates and this close is never reached.
        session.close();
        return Unit.INSTANCE;
    }
}
