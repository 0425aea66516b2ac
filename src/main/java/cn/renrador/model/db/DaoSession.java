package cn.renrador.model.db;

/**
 * Database session of the note store (a greenDAO-generated class in the original build). The
 * note store here keeps notes in memory (TrailsManageSimplifyModule), so the session only types
 * the parameter of TrailsManageSimplifyModule.initModule; nothing calls into it.
 */
public class DaoSession {
}
