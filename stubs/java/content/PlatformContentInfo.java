// Stand-in for androidx.core's InputContentInfoCompat API 25 implementation: constructor only.
package content;

import android.content.ClipDescription;
import android.net.Uri;

public final class PlatformContentInfo {
    public PlatformContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
