// Stand-in of Minecraft's ResourceLocation.
package net.minecraft.resources;

/**
 * The record constructor checks nothing, unlike Minecraft's validated factories.
 */
public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation tryParse(String id) {
        if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9/._-]+")) return null;
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id)
                : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    public String getNamespace() { return namespace; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
