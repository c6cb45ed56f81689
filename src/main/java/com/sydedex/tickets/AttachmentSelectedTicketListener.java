/*
 * Callback contract for reporting that an attachment was picked, with its list position, or
 * removed.
 */
package com.sydedex.tickets;

import com.sydedex.utils.fileUpload.FileuploadModel;

public interface AttachmentSelectedTicketListener {
    void onAttachmentSelected(FileuploadModel file, int position);
    void onAttachmentRemoved(int position);
}
