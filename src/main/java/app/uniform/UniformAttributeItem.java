package app.uniform;

/**
 * One item of the daily uniform checklist (GET security/uniform): its id, label and whether the
 * guard ticked it.
 */
public final class UniformAttributeItem {
    public Integer attributeId;
    public String name;
    public boolean checked;

    public UniformAttributeItem(Integer attributeId, String name, boolean checked) {
        this.attributeId = attributeId;
        this.name = name;
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "UniformAttributeItem(attributeId=" + attributeId + ", name=" + name + ", checked=" + checked + ")";
    }
}
