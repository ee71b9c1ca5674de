/*
 * Shows a local PDF file with an optional title and hands a token back when closing. start packs
 * the path, title and token into the intent, and onCreate binds the views and then loads the file
 * or shows the error text. Loading hides the error text and shows a spinner until the viewer
 * reports the load, while a missing file, a load error or a thrown exception switches to the error
 * state. finish passes the stored token to PdfDownloader.resumeTarget before closing, and
 * onDestroy recycles the viewer.
 */
package com.ixsaren.jcstock.common.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.binding.PdfPreviewBinding
import com.github.barteksc.pdfviewer.PDFView
import com.ixsaren.jcstock.JCBaseShareActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.NumberFormatUtils
import java.io.File

class PdfPreviewActivity : JCBaseShareActivity() {
    private lateinit var pdfView: PDFView
    private lateinit var tvErrorView: TextView
    private lateinit var progressBar: ProgressBar
    /**
     * Set from the intent in onCreate and cleared in finish, so a repeated finish passes null.
     */
    private var pendingWebViewBackToken: String? = null
    private lateinit var binding: PdfPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 创建布局
        binding = PdfPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindViews()
        // 获取PDF文件路径
        val pdfFilePath = intent.getStringExtra(EXTRA_PDF_FILE_PATH)
        // Without a token, finish() passes null on to resumeTarget.
        pendingWebViewBackToken = intent.getStringExtra(EXTRA_PENDING_WEBVIEW_BACK_TOKEN)

        // Without a path extra the viewer is never touched and only the error text shows.
        if (pdfFilePath != null) {
            loadPdf(pdfFilePath)
        } else {
            showError(getString(R.string.str_load_error_tip))
        }
    }

    private fun bindViews() {
        pdfView = binding.pdfView
        tvErrorView = binding.tvErrorView
        progressBar = binding.progressBar

        // 设置标题栏
        binding.titleBar.backButton.visibility = View.VISIBLE
        binding.titleBar.backButton.setOnClickListener {
            finish()
        }

        // 设置标题
        val pdfTitle = intent.getStringExtra(EXTRA_PDF_TITLE)
        if (pdfTitle != null) {
            binding.titleBar.title.text = pdfTitle
            NumberFormatUtils.adjustTextSize(binding.titleBar.title)
        }
    }

    private fun loadPdf(filePath: String) {
        val file = File(filePath)
        // Checked first so that a missing file shows the error text directly rather than going
        // through the viewer.
        if (!file.exists()) {
            showError(getString(R.string.str_load_error_tip))
            return
        }

        // Clears any earlier error state; the spinner stays up until onLoad hides it.
        tvErrorView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        pdfView.visibility = View.VISIBLE

        try {
            pdfView.fromFile(file)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .onLoad {
                    // Only the spinner is hidden here; the viewer was already made visible above.
                    progressBar.visibility = View.GONE
                }
                .onError { _ ->
                    showError(getString(R.string.str_load_error_tip))
                }
                .load()

        } catch (e: Exception) {
            e.printStackTrace()
            showError(getString(R.string.str_load_error_tip))
        }
    }

    private fun showError(message: String) {
        // Wrapped in runOnUiThread so it can be called from any thread, including the viewer's
        // error callback.
        runOnUiThread {
            pdfView.visibility = View.GONE
            tvErrorView.text = message
            tvErrorView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    override fun finish() {
        // The back button also ends up here, so the token is handed off on every path that closes
        // the activity through finish.
        PdfDownloader.resumeTarget(pendingWebViewBackToken)
        pendingWebViewBackToken = null
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        pdfView.recycle()
    }

    companion object {
        private const val EXTRA_PDF_FILE_PATH = "pdf_file_path"
        private const val EXTRA_PDF_TITLE = "pdf_title"
        private const val EXTRA_PENDING_WEBVIEW_BACK_TOKEN = "pending_webview_back_token"
        
        /**
         * A null title or token is still put as an extra; reading it back gives null, so the title
         * bar keeps its default text.
         */
        fun start(context: Context, pdfFilePath: String, pdfTitle: String? = null, pendingWebViewBackToken: String? = null) {
            val intent = Intent(context, PdfPreviewActivity::class.java).apply {
                putExtra(EXTRA_PDF_FILE_PATH, pdfFilePath)
                putExtra(EXTRA_PDF_TITLE, pdfTitle)
                putExtra(EXTRA_PENDING_WEBVIEW_BACK_TOKEN, pendingWebViewBackToken)
            }
            context.startActivity(intent)
        }
    }
}
