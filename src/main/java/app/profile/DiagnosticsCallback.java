package app.profile;

import java.io.Serializable;

/**
 * Receives the outcome of a baseline-profile install: a result code (with its error, if any) and
 * the note that the profile was compressed.
 */
public interface DiagnosticsCallback {
    void onInstallResult(int code, Serializable data);

    void onDiagnosticCompressed();
}
