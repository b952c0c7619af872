/*
 * Creates a LibraryVersion from a fixed name and a version string. The extractor reads that
 * version from the Context, which is fetched from the container on each create call.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactory implements ComponentCreator {
    public final String name;
    public final LibraryVersionComponent.VersionExtractor contextProvider;

    @Override
    public final Object create(ComponentContainer container) {
        String str = this.name;
        String version = this.contextProvider.extract((Context) container.get(Context.class));
        return new LibraryVersion(str, version);
    }

    public ComponentFactory(String str, LibraryVersionComponent.VersionExtractor extractor) {
        this.name = str;
        this.contextProvider = extractor;
    }
}
