/*
 * Wraps an l6 in a u42 and creates seven y21 instances, one per field. The y21 instances differ
 * only by byte codes 19 to 25. Everything is built eagerly in the constructor and never
 * reassigned.
 */
package unnamed;

public final class DaoHolder {
    public final u42 database;
    public final y21 userDao;
    public final y21 vaultDao;
    public final y21 tagDao;
    public final y21 entryDao;
    public final y21 folderDao;
    public final y21 noteDao;
    public final y21 attachmentDao;

    public DaoHolder(l6 database) {
        this.database = new u42(database);
        this.userDao = new y21((byte) 19);
        this.vaultDao = new y21((byte) 20);
        this.tagDao = new y21((byte) 21);
        this.entryDao = new y21((byte) 22);
        this.folderDao = new y21((byte) 23);
        this.noteDao = new y21((byte) 24);
        this.attachmentDao = new y21((byte) 25);
    }
}
