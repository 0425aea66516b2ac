/* Stand-in for the tablet's camera and gallery (see MediaDevice): a screen that answers the intent
 * of a PictureSelector picker / camera screen at once with MediaDevice.answer (RESULT_OK) and
 * closes. Under Robolectric a test builds it with the picker's intent and hands its result to the
 * activity that started the picker. */
package device;

import android.app.Activity;
import android.os.Bundle;

public class MediaDeviceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, MediaDevice.answer(this, getIntent()));
        finish();
    }
}
