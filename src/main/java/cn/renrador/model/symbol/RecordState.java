package cn.renrador.model.symbol;

/**
 * States of a screen recording, reported to the host of RecordBoardView / RecordHelper.
 */
public enum RecordState {
    START,
    PAUSE,
    CONTINUE,
    END,
    CANCEL,
    COMPLETE,
    SAVING,
    CODING,
    ERROR,
    /** recording refused or interrupted (permission missing, microphone taken) */
    RESISTANCE
}
