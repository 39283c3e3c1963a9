package database;

import connection.Repository;

/**
 * A database instance and the repository that talks to its server.
 */
public final class DatabaseComponent {
    public final Repository repo;

    public DatabaseComponent(Repository repo) {
        this.repo = repo;
    }
}
