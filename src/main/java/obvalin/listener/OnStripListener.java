package obvalin.listener;

/**
 * The Stripe form that hosts the field views: it takes each field's value and picked documents.
 */
public interface OnStripListener {

    void onFieldChanged(String stripeKey, String stripeValue);

    void onDocumentPicked(String filePath, boolean isAdditionalDocument);

    void setAdditionalDocument(boolean isAdditionalDocument);
}
