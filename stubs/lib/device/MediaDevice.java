/* Stand-in for the tablet's camera and gallery (devices; none here). The camera "takes" a picture
 * (a PNG this class draws) or "records" a video (a 2 s, 96x64 H.264 MP4 made with ffmpeg's test
 * pattern, kept below); the gallery holds two such pictures and one video in the app's files.
 * Each is a real file the app can read, send and show. When the caller asks for compression
 * (isCompress), a picture also gets a compressed copy (JPEG, in the app's cache) in compressPath,
 * as the picker fills it.
 *
 * PictureSelector's own screens (gallery grid, camera launcher) need MediaStore and a camera app,
 * which this machine lacks: answer(context, pickerIntent) gives the result those screens hand back
 * (PictureSelector.putIntentResult with LocalMedia of real files), chosen the way the running
 * PictureSelectionConfig asks (pictures or videos, camera or gallery, how many). Under Robolectric
 * a test passes it to the activity that started the picker:
 *     Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
 *     shadowOf(host).receiveResult(picker, Activity.RESULT_OK, MediaDevice.answer(app, picker));
 * MediaDeviceActivity does the same as a screen. */
package device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public final class MediaDevice {
    /** 2 s, 96x64, H.264 (ffmpeg -f lavfi -i testsrc=size=96x64:rate=5:duration=2 -c:v libx264 ...). */
    private static final String SAMPLE_MP4 = "AAAAIGZ0eXBpc29tAAACAGlzb21pc28yYXZjMW1wNDEAAAOIbW9vdgAAAGxtdmhkAAAAAAAAAAAAAAAAAAAD6AAAB9AAAQAAAQAAAAAAAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAgAAAtd0cmFrAAAAXHRraGQAAAADAAAAAAAAAAAAAAABAAAAAAAAB9AAAAAAAAAAAAAAAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAABAAAAAAGAAAABAAAAAAAAkZWR0cwAAABxlbHN0AAAAAAAAAAEAAAfQAAAQAAABAAAAAAJPbWRpYQAAACBtZGhkAAAAAAAAAAAAAAAAAAAoAAAAUABVxAAAAAAALWhkbHIAAAAAAAAAAHZpZGUAAAAAAAAAAAAAAABWaWRlb0hhbmRsZXIAAAAB+m1pbmYAAAAUdm1oZAAAAAEAAAAAAAAAAAAAACRkaW5mAAAAHGRyZWYAAAAAAAAAAQAAAAx1cmwgAAAAAQAAAbpzdGJsAAAAwnN0c2QAAAAAAAAAAQAAALJhdmMxAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAAAAGAAQABIAAAASAAAAAAAAAABDExhdmMgbGlieDI2NAAAAAAAAAAAAAAAAAAAAAAAAAAAGP//AAAAOGF2Y0MBZAAK/+EAGmdkAAqscgRGJsBEAAADAAQAAAMAKDxIlhGAAQAHaOhDg5LIsP34+AAAAAAQcGFzcAAAAAEAAAABAAAAFGJ0cnQAAAAAAAAMOAAADDgAAAAYc3R0cwAAAAAAAAABAAAACgAACAAAAAAUc3RzcwAAAAAAAAABAAAAAQAAAFhjdHRzAAAAAAAAAAkAAAABAAAQAAAAAAEAACgAAAAAAQAAEAAAAAABAAAAAAAAAAEAAAgAAAAAAQAAMAAAAAABAAAQAAAAAAEAAAAAAAAAAgAACAAAAAAcc3RzYwAAAAAAAAABAAAAAQAAAAoAAAABAAAAPHN0c3oAAAAAAAAAAAAAAAoAAAHoAAAAUAAAABAAAAAPAAAADAAAAFsAAAAmAAAADgAAAA0AAAAPAAAAFHN0Y28AAAAAAAAAAQAAA7gAAAA9dWR0YQAAADVtZXRhAAAAAAAAACFoZGxyAAAAAAAAAABtZGlyYXBwbAAAAAAAAAAAAAAAAAhpbHN0AAAACGZyZWUAAAMWbWRhdAAAAeRliIEAF//PtRCdX9v/cbMV076K9CCzqDQXhhCzRcVzlpSJY/EdPQITjGUr++yHFcZW/e5/GM6yEo08Aqs6RrK2Ns79H1XzpAlDZ5FlJfanyQfQp4/Ab7IH7hr1Kh/Aa5EKrz1MBVWrFib1pY/H3Gmw0lUI2iSlu/1OS7KzPBV+pt+AjmkBRPe6+Zcf/4ArxOkncMJLVNbBtFWUa2ceQnvaZOTQQzPTX5KOZBjw9woL9sNp0TZ6ngiknCFB5PRzTJZWZggYa6R8NSaw8rvUppGndrDGfEDgk4gFRsdmXhvBa2GILKbNThEMpJLF+7qbu/PrwyLJvwZT0v9acXUD9HluUnLLxtYnsOtiDKtWJ3U+JsyKLY14K99rVZgQiLMCcZ+j67fuO/qCXEzb0XXbzdPHcxytXiRHVNuTrigwJFp8BGRbj7i3w+EBLG2wbnrLcraSESbUYivbiCIRDcZl+onYNPpGpEkNSnLkOWW+P3UOkPwe+jOYyiElfH2iuaOChBNH5imSktWsXXHvAN7bO6tSyJ/Vb/1rwIYJiKuzCO3TQd1sKKMOVW0lOYFtrj5nf8zOGdE1z9q9ra5AZLJMqnoh1pByFkzk8BaQIBD+ufC7ujW161J2jvzxZg2t6YdiNVnQ0u6xAAAATEGaCI2P/70Qxmi5nneacJHnNfcUbizSIEWLbhbC7DAP7FmgkZ5ls9+s/+Bq2n5O3/NPOUimmho3RxqJyFxKwKF/LO1uX3z/mojtVdQAAAAMQZ4QRxN/nE7FEVfxAAAACwGeGCaIr6S4S4/AAAAACAGeGG1Ir3tBAAAAV0GaGSk1AgLRMpgRX8xJ1RhyYGtlKivUxUY03KO9AaH+Kt5msFxswbzeVLGC0oREZJm47S9ReWr+cjLg+h1xh93Ml98FLq6BKe8QbsVpm4VBDXBPUwd/wQAAACJBniDNxJ+oPUZZzkYj5orRc++En4cUW1s3YsNdJUYBj6O9AAAACgGeKK2iK/+wrCUAAAAJAZ4o7JIr/3tAAAAACwGeKQySK/+ciXfA";
    public static final int SAMPLE_VIDEO_WIDTH = 96, SAMPLE_VIDEO_HEIGHT = 64;
    public static final long SAMPLE_VIDEO_DURATION_MS = 2000;
    public static final int PICTURE_WIDTH = 320, PICTURE_HEIGHT = 240;
    private static final int[] COLOURS = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA};
    private static int shots;

    private MediaDevice() {
    }

    /** The folder the camera saves to and the gallery shows: <app external files>/DCIM. */
    public static File folder(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (base == null) {
            base = new File(context.getFilesDir(), "DCIM");
        }
        base.mkdirs();
        return base;
    }

    /** The camera takes a picture: a new PNG (320x240, coloured blocks) in folder(). */
    public static synchronized File takePicture(Context context) {
        int n = ++shots;
        return write(new File(folder(context), "IMG_" + System.currentTimeMillis() + "_" + n + ".png"),
                png(PICTURE_WIDTH, PICTURE_HEIGHT, COLOURS[n % COLOURS.length]));
    }

    /** The camera records a video: a new MP4 (2 s) in folder(). */
    public static synchronized File recordVideo(Context context) {
        int n = ++shots;
        return write(new File(folder(context), "VID_" + System.currentTimeMillis() + "_" + n + ".mp4"), sampleVideo());
    }

    /** The pictures in the gallery (two, made on first use). */
    public static List<File> galleryPictures(Context context) {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = new File(folder(context), "gallery_" + (i + 1) + ".png");
            if (!f.isFile()) {
                write(f, png(PICTURE_WIDTH, PICTURE_HEIGHT, COLOURS[i]));
            }
            files.add(f);
        }
        return files;
    }

    /** The videos in the gallery (one, made on first use). */
    public static List<File> galleryVideos(Context context) {
        List<File> files = new ArrayList<>();
        File f = new File(folder(context), "gallery_1.mp4");
        if (!f.isFile()) {
            write(f, sampleVideo());
        }
        files.add(f);
        return files;
    }

    /** The bytes of the sample video. */
    public static byte[] sampleVideo() {
        return Base64.decode(SAMPLE_MP4, Base64.DEFAULT);
    }

    /**
     * What PictureSelector's screen started with pickerIntent hands back when the user takes one
     * picture / video (camera) or picks from the gallery: as many as the config's minimum, at least
     * one, at most what the gallery holds. The config is PictureSelector's running one (set by the
     * openGallery / openCamera chain before forResult).
     */
    public static Intent answer(Context context, Intent pickerIntent) {
        return answer(context, pickerIntent, 0);
    }

    /** As answer(context, pickerIntent), picking count items from the gallery (0: the config's minimum). */
    public static Intent answer(Context context, Intent pickerIntent, int count) {
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        boolean video = config.chooseMode == PictureMimeType.ofVideo();
        List<LocalMedia> result = new ArrayList<>();
        if (config.camera) {
            File f = video ? recordVideo(context) : takePicture(context);
            result.add(compressed(context, media(f, video, config.chooseMode), config));
        } else {
            List<File> files = video ? galleryVideos(context) : galleryPictures(context);
            int want = count > 0 ? count : Math.max(1, config.minSelectNum);
            if (config.selectionMode == 1) {
                want = 1;
            }
            want = Math.min(want, Math.min(files.size(), Math.max(1, config.maxSelectNum)));
            for (int i = 0; i < want; i++) {
                result.add(compressed(context, media(files.get(i), video, config.chooseMode), config));
            }
        }
        return PictureSelector.putIntentResult(result);
    }

    /** A LocalMedia for a file of this device, as PictureSelector fills it. */
    public static LocalMedia media(File f, boolean video, int chooseMode) {
        LocalMedia m = new LocalMedia();
        m.setId(f.lastModified());
        m.setPath(f.getAbsolutePath());
        m.setRealPath(f.getAbsolutePath());
        m.setFileName(f.getName());
        m.setParentFolderName(f.getParentFile().getName());
        m.setMimeType(video ? PictureMimeType.MIME_TYPE_VIDEO : "image/png");
        m.setChooseModel(chooseMode);
        m.setSize(f.length());
        m.setWidth(video ? SAMPLE_VIDEO_WIDTH : PICTURE_WIDTH);
        m.setHeight(video ? SAMPLE_VIDEO_HEIGHT : PICTURE_HEIGHT);
        m.setDuration(video ? SAMPLE_VIDEO_DURATION_MS : 0);
        m.setChecked(true);
        return m;
    }

    /** With config.isCompress, a picture's compressed copy (JPEG at the config's quality) in compressPath. */
    private static LocalMedia compressed(Context context, LocalMedia m, PictureSelectionConfig config) {
        if (!config.isCompress || m.getMimeType().startsWith("video")) {
            return m;
        }
        File dir = config.compressSavePath != null && !config.compressSavePath.isEmpty()
                ? new File(config.compressSavePath) : new File(context.getCacheDir(), "luban_disk_cache");
        dir.mkdirs();
        File out = new File(dir, "CMP_" + m.getFileName().replaceFirst("\\.[^.]*$", "") + ".jpg");
        try (FileInputStream in = new FileInputStream(m.getRealPath()); FileOutputStream o = new FileOutputStream(out)) {
            BitmapFactory.decodeStream(in).compress(Bitmap.CompressFormat.JPEG, config.compressQuality > 0 ? config.compressQuality : 80, o);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + out, e);
        }
        m.setCompressPath(out.getAbsolutePath());
        m.setCompressed(true);
        return m;
    }

    private static File write(File f, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + f, e);
        }
        return f;
    }

    /** A PNG (RGBA): four blocks, the first in colour, the others grey shades. */
    static byte[] png(int w, int h, int colour) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int block = (x < w / 2 ? 0 : 1) + (y < h / 2 ? 0 : 2);
                    int c = block == 0 ? colour : block == 3 ? 0xFF424242 : block == 1 ? 0xFFBDBDBD : 0xFFEEEEEE;
                    raw.write(c >> 16 & 0xFF);
                    raw.write(c >> 8 & 0xFF);
                    raw.write(c & 0xFF);
                    raw.write(0xFF);
                }
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(zipped, new Deflater(9))) {
                raw.writeTo(z);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 6, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", zipped.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
