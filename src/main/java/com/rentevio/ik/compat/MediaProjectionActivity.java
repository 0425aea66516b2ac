/*
 * Asks the user for screen capture permission through the system MediaProjection dialog and passes
 * the granted projection to the current connection, then closes itself whatever the outcome.
 */
package com.rentevio.ik.compat;

import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import com.rentevio.smartclass.BaseActivity;

public class MediaProjectionActivity extends BaseActivity
{
    private static final int REQUEST_CODE_SETUP = 0x1;
    private MediaProjectionManager mediaProjectionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mediaProjectionManager = (MediaProjectionManager)getSystemService(MEDIA_PROJECTION_SERVICE);
        // Without the projection service there is no dialog to show, so the activity closes right
        // away.
        if(mediaProjectionManager != null)
        {
            startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_CODE_SETUP);
        }
        else
        {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case REQUEST_CODE_SETUP:
            {
                IConnectionExt connection = YK.getConnectionExt();
                if(connection != null)
                {
                    // A denied or cancelled request gives no projection, and nothing is passed on.
                    MediaProjection mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
                    if(mediaProjection != null)
                    {
                        connection.setupMediaProjection(mediaProjection);
                    }
                }
                break;
            }
        }
        // Runs for every result, including other request codes, so the activity never stays open.
        finish();
    }
}
