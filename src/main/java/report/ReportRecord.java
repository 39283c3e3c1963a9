/*
 * Plain holder for a report: a nullable id, four texts, one attachment and a list of image paths,
 * all fixed at construction.
 */
package report;

import java.util.ArrayList;

/**
 * A report record: id, four texts, an attachment and image paths (app.parcel.ParcelCreator kind
 * 18).
 */
public final class ReportRecord {
    public final Integer id;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final ReportAttachment attachment;
    public final ArrayList<String> images;

    public ReportRecord(Integer id, String first, String second, String third, String fourth,
            ReportAttachment attachment, ArrayList<String> images) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.attachment = attachment;
        // The list is stored as passed, so later changes by the caller show through this record.
        this.images = images;
    }
}
