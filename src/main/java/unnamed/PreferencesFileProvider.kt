/*
 * Passes on the file from a wrapped File provider only when its extension is preferences_pb, and
 * throws IllegalStateException otherwise.
 */
package unnamed

import java.io.File

class PreferencesFileProvider(val fileProvider: ValueProvider<File>) : BaseProvider(0), ValueProvider<File> {
    override fun get(): File {
        val uri = fileProvider.get()
        // Kotlin's File.extension is the text after the last dot, so "settings.preferences_pb"
        // passes, while "settings.pb" or a dotless name (empty extension) throws.
        val extension = uri.extension
        if (extension != "preferences_pb")
            throw IllegalStateException(
                ("File extension for file: " + uri + " does not match required extension for Preferences file: " +
                        "preferences_pb")
                    .toString()
            )
        return uri
    }
}
