// Stand-in for Compose UI's animation-scale ContentObserver (R8's w1.w2_2), a library fragment no job reaches.
package w1;

import android.database.ContentObserver;
import android.os.Handler;

public class w2_2 extends ContentObserver {
    public w2_2(Handler handler) {
        super(handler);
    }
}
