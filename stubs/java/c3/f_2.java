// Stand-in for R8's name of androidx.core's FontsContractCompat.FontInfo: a is its Uri, e its variation settings.
package c3;

import android.net.Uri;

public class f_2 {
    public Uri a;
    public String e;
}
