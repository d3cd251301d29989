/*
 * Holds one issue report: ids for the issue, venue, owner and place, the reporter's email, numeric
 * status and priority, a summary and description, and an issue type id. The single constructor
 * sets every field, so callers must supply all ten values at once, in its positional order.
 */
package net.pelvevik.androidcolocator.pellatro;

/**
 * An issue report passed to PellatroApi.reportIssue. There are no setters, so every field is fixed
 * once constructed.
 */
public class Issue {

    private String id;
    private String venueId;
    private final String owner;
    private String placeId;
    private String reporterEmail;
    /**
     * These initial values of 1 are always replaced by the constructor arguments, so they never
     * survive construction.
     */
    private int status = 1;
    private int priority = 1;
    private String summary;
    private String description;
    private String issueTypeId;

    /**
     * Values are stored without checks. Any String may be null and then prints as null in
     * toString. summary and description are adjacent Strings, so swapped arguments still compile.
     */
    public Issue(String id, String venueId, String owner, String placeId, String reporterEmail, int status, int priority, String summary, String description, String issueTypeId) {
        this.id = id;
        this.venueId = venueId;
        this.owner = owner;
        this.placeId = placeId;
        this.reporterEmail = reporterEmail;
        this.status = status;
        this.priority = priority;
        this.summary = summary;
        this.description = description;
        this.issueTypeId = issueTypeId;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getIssueTypeId() {
        return issueTypeId;
    }

    public String getOwner() {
        return owner;
    }

    public String getPlaceId() {
        return placeId;
    }

    public int getPriority() {
        return priority;
    }

    public String getReporterEmail() {
        return reporterEmail;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getVenueId() {
        return venueId;
    }

    @Override
    public String toString() {
        // The id is printed under the label _id, and every field appears, the reporter's email
        // included.
        return "Issue{" +
                "owner='" + owner + '\'' +
                ", _id='" + id + '\'' +
                ", venueId='" + venueId + '\'' +
                ", placeId='" + placeId + '\'' +
                ", reporerEmail='" + reporterEmail + '\'' +
                ", status=" + status +
                ", priority=" + priority +
                ", summary='" + summary + '\'' +
                ", description='" + description + '\'' +
                ", issueTypeId='" + issueTypeId + '\'' +
                '}';
    }
}
