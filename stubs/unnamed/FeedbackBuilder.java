// Stand-in for Google Play services' feedback options builder: the parts of a report an app sets,
// empty until then.
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.feedback.ThemeSettings;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackBuilder {
    public Account account;
    public ThemeSettings theme;
    public final Bundle productData = new Bundle();
    public final List<Uri> attachments = new ArrayList<>();
    public final Bundle extraData = new Bundle();

    public FeedbackBuilder(Context context) {
    }
}
