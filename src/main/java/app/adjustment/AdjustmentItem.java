/*
 * Holds one adjustment request as parsed fields plus aliases. The constructor copies reason,
 * evidence, approverNote, createdAt and unit into second fields under other names, so code reading
 * either name sees the same values. Every field is a final boxed or reference type, so any of them
 * may be null.
 */
package app.adjustment;

import app.model2.DetailRef;
import app.worker.WorkerInfo;

/**
 * One adjustment-checklist request (GET security/adjustment-checklist). statusId: 0 waiting,
 * 1 approved, 2 rejected. A row with every field null is the list's loading placeholder.
 */
public final class AdjustmentItem {
    /**
     * Boxed, so a missing id can stay null, as the loading placeholder needs.
     */
    public final Integer id;
    public final Integer isIndoor;
    public final String startDate;
    public final String endDate;
    public final String evidence;
    public final String reason;
    /**
     * An Integer, so callers must check for null before comparing it as an int.
     */
    public final Integer statusId;
    public final String approverNote;
    public final String createdAt;
    public final String updatedAt;
    public final String status;
    public final DetailRef unit;
    public final WorkerInfo submitWorker;
    public final WorkerInfo approveWorker;
    /** The same values under the names IncidentAdapter and ImageClickListener read. */
    public final String rejectReason;
    public final String title;
    public final String photo;
    public final String imageUrl;
    public final String subtitle;
    public final String date;
    public final DetailRef detail;

    public AdjustmentItem(Integer id, Integer isIndoor, String startDate, String endDate, String evidence, String reason,
            Integer statusId, String approverNote, String createdAt, String updatedAt, String status, DetailRef unit,
            WorkerInfo submitWorker, WorkerInfo approveWorker) {
        this.id = id;
        this.isIndoor = isIndoor;
        this.startDate = startDate;
        this.endDate = endDate;
        this.evidence = evidence;
        this.reason = reason;
        this.statusId = statusId;
        this.approverNote = approverNote;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.unit = unit;
        this.submitWorker = submitWorker;
        this.approveWorker = approveWorker;
        // Each alias takes the constructor argument itself: reason feeds rejectReason and title,
        // evidence feeds photo and imageUrl, approverNote feeds subtitle, createdAt feeds date,
        // and unit feeds detail.
        this.rejectReason = reason;
        this.title = reason;
        this.photo = evidence;
        this.imageUrl = evidence;
        this.subtitle = approverNote;
        this.date = createdAt;
        this.detail = unit;
    }
}
