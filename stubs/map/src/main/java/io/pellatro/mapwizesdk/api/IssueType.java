// Stand-in for the indoor-map SDK's issue type (vendor repo, not served): a kind of problem that can
// be reported on a place.
package io.pellatro.mapwizesdk.api;

public class IssueType {
    private final String id;
    private final String name;

    public IssueType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "IssueType{id='" + id + "', name='" + name + "'}";
    }
}
