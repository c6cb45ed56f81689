package app.model

import com.example.myapplication.R

/** A document's requirement (doc_requirement) and the title shown under its images. */
enum class DocumentRequirement(val code: Int, val title: Int) {
    OPTIONAL(0, R.string.document_optional),
    MANDATORY(1, R.string.document_mandatory),
}
