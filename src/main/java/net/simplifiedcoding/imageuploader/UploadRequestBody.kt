package net.simplifiedcoding.imageuploader

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

/**
 * A request body that streams a file in chunks and reports how much of it has been written, in
 * percent, to callback on the main thread. contentType is used as the media type when it is one;
 * otherwise (MessagingActivity passes "file") the body is application/octet-stream.
 */
class UploadRequestBody(
    private val file: File,
    private val contentType: String,
    private val callback: UploadCallback
) : RequestBody() {

    interface UploadCallback {
        fun onProgressUpdate(percentage: Int)
    }

    override fun contentType(): MediaType =
        contentType.toMediaTypeOrNull() ?: "application/octet-stream".toMediaType()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val length = file.length()
        val buffer = ByteArray(CHUNK_SIZE)
        val handler = Handler(Looper.getMainLooper())
        var uploaded = 0L
        FileInputStream(file).use { inputStream ->
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                val percentage = if (length > 0) (100 * uploaded / length).toInt() else 100
                handler.post { callback.onProgressUpdate(percentage) }
            }
        }
    }

    companion object {
        private const val CHUNK_SIZE = 2048
    }
}
