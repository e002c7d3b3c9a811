/*
 * Renders rectangles of one PDF page on demand for a tiled image view. init opens the file,
 * renderer and page and reports the scaled page size; decodeRegion then draws requested areas from
 * that open page; recycle closes all three. The open page is shared state, so decodeRegion works
 * only between a successful init and recycle.
 */
package app.pdf;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder;

import java.io.File;
import java.io.IOException;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PdfRegionDecoder implements ImageRegionDecoder {
    public File file;
    public int backgroundColor;
    public float scale;
    public int pageIndex;
    public ParcelFileDescriptor fileDescriptor;
    public PdfRenderer renderer;
    public PdfRenderer.Page page;

    public PdfRegionDecoder(int pageIndex, File file, float scale) {
        this.file = file;
        this.scale = scale;
        this.pageIndex = pageIndex;
        this.backgroundColor = Color.TRANSPARENT;
    }

    @Override
    public Bitmap decodeRegion(Rect rect, int sampleSize) {
        // Output size is the region divided by sampleSize: a 1024 by 512 region at sampleSize 2
        // gives a 512 by 256 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(rect.width() / sampleSize, rect.height() / sampleSize,
                Bitmap.Config.ARGB_8888);
        Matrix renderMatrix = new Matrix();
        // Page points are scaled by scale, then reduced by sampleSize, and shifted so the region's
        // top-left corner lands at the bitmap origin; rect.left 1000 at sampleSize 4 shifts by
        // -250.
        renderMatrix.setScale(scale / sampleSize, scale / sampleSize);
        renderMatrix.postTranslate(-rect.left / sampleSize,
                -rect.top / sampleSize);

        Canvas canvas = new Canvas(bitmap);
        // Fills with the background color first, transparent by default.
        canvas.drawColor(backgroundColor);

        float left = 0;
        float top = 0;
        canvas.drawBitmap(bitmap, left, top, null);

        page.render(bitmap, null, renderMatrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        return bitmap;
    }

    @Override
    public Point init(Context context, Uri uri) throws IOException {
        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            renderer = new PdfRenderer(fileDescriptor);
            page = renderer.openPage(pageIndex);
        } catch (IOException | RuntimeException e) {
            // A decoder whose init failed is never recycled, so what was opened is closed here.
            if (renderer != null) renderer.close();
            fileDescriptor.close();
            throw e;
        }

        // Reports the page size in scaled pixels, rounded half up as in the full-page decoder.
        return new Point((int) (page.getWidth() * scale + 0.5f), (int) (page.getHeight() * scale + 0.5f));
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void recycle() {
        page.close();
        renderer.close();
        try {
            fileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
