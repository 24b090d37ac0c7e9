// A stand-in for a face-recognition model, a trained network that no served package gives. Its
// embedding is plain: the mean grey level of each cell of a 16×16 grid over the picture, less the
// mean of all cells, scaled to length 1. Faces are matched by Euclidean distance, with a threshold.
package com.example.mobiattendanceuser.miverix.Face_Recognition;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public class FaceEmbeddingModel implements FaceClassifier {

    private static final int GRID = 16;
    /** The largest distance at which two embeddings count as one face (unit vectors lie 0 to 2 apart). */
    public static final float THRESHOLD = 0.8f;

    private final Map<String, Recognition> registered = new HashMap<>();

    @Override
    public void register(String name, Recognition recognition) {
        registered.put(name, recognition);
    }

    @Override
    public Recognition recognizeImage(Bitmap bitmap) {
        float[] embedding = embed(bitmap);
        Recognition nearest = null;
        float best = Float.MAX_VALUE;
        for (Recognition known : registered.values()) {
            float d = distance(embedding, known.getExtra()[0]);
            if (d < best) {
                best = d;
                nearest = known;
            }
        }
        boolean match = nearest != null && best <= THRESHOLD;
        return new Recognition(match ? nearest.getTitle() : null, match ? nearest.getUserid() : null,
                new float[][]{embedding});
    }

    private static float[] embed(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] sum = new float[GRID * GRID];
        int[] count = new int[GRID * GRID];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                int cell = (y * GRID / h) * GRID + x * GRID / w;
                sum[cell] += 0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p);
                count[cell]++;
            }
        }
        float mean = 0;
        for (int i = 0; i < sum.length; i++) {
            sum[i] = count[i] == 0 ? 0 : sum[i] / count[i];
            mean += sum[i] / sum.length;
        }
        float norm = 0;
        for (int i = 0; i < sum.length; i++) {
            sum[i] -= mean;
            norm += sum[i] * sum[i];
        }
        norm = (float) Math.sqrt(norm);
        for (int i = 0; i < sum.length && norm > 0; i++) {
            sum[i] /= norm;
        }
        return sum;
    }

    /** Embeddings of another length (another model's) are never near. */
    private static float distance(float[] a, float[] b) {
        if (a.length != b.length) {
            return Float.MAX_VALUE;
        }
        float d = 0;
        for (int i = 0; i < a.length; i++) {
            d += (a[i] - b[i]) * (a[i] - b[i]);
        }
        return (float) Math.sqrt(d);
    }
}
