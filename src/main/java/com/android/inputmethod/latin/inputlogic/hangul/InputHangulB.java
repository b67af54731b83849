package com.android.inputmethod.latin.inputlogic.hangul;

import analytics.AdAnalytics;

import android.view.KeyEvent;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.RichInputConnection;
import com.android.inputmethod.latin.WordComposer;
import com.android.inputmethod.latin.inputlogic.InputLogic;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.ixlefen.colorkeyboard.neonled.App;

public final class InputHangulB {
    private final int H_STATE_1;
    private final int H_STATE_2;
    private final int H_STATE_3;
    private final int H_STATE_4;
    private final int H_STATE_5;
    private final int H_STATE_6;
    private final StringBuilder mComposing;
    private final StringBuilder mComposingOriginal;
    private final InputLogic mInputLogic;
    private int mHangulState = this.H_STATE_0;
    private final int[] mHangulKeyStack = new int[]{0, 0, 0, 0, 0, 0};
    private final int[] mHangulJamoStack = new int[]{0, 0, 0};
    private int H_STATE_0;
    private final int[] e2h_map = {16, 47, 25, 22, 6, 8, 29, 38, 32, 34, 30, 50, 48, 43, 31, 35, 17, 0, 3, 20, 36, 28, 23, 27, 42, 26, 16, 47, 25, 22, 7, 8, 29, 38, 32, 34, 30, 50, 48, 43, 33, 37, 18, 1, 3, 21, 36, 28, 24, 27, 42, 26};
    private final char[] h_jongsung_idx = {0, 1, 2, 3, 4, 5, 6, 7, 0, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 0, 18, 19, 20, 21, 22, 0, 23, 24, 25, 26, 27};
    private final char[] h_chosung_idx = {0, 1, 0, 2, 0, 0, 3, 4, 5, 0, 0, 0, 0, 0, 0, 0, 6, 7, 8, 0, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
    private final char HCURSOR_NEW = '\u0001';
    private final char HCURSOR_ADD = '\u0002';
    private final char HCURSOR_UPDATE = 3;
    private final char HCURSOR_APPEND = 4;
    private final char HCURSOR_UPDATE_LAST = 5;
    private final char HCURSOR_DELETE_LAST = 6;
    private final char HCURSOR_DELETE = 7;
    private char HCURSOR_NONE;
    private int mHCursorState = this.HCURSOR_NONE;
    private final char[] h_char = new char[1];
    private final boolean mHasDistinctMultitouch;
    private boolean mIsAutoCorrectionIndicatorOn;
    private final int previousCurPos;
    private int previousHangulCurPos;

    public InputHangulB(InputLogic mInputLogic) {
        this.mInputLogic = mInputLogic;
        this.mComposingOriginal = new StringBuilder();
        this.mComposing = new StringBuilder();
        this.H_STATE_1 = this.H_STATE_0 + 1;
        this.H_STATE_2 = this.H_STATE_1 + 1;
        this.H_STATE_3 = this.H_STATE_2 + 1;
        this.H_STATE_4 = this.H_STATE_3 + 1;
        this.H_STATE_5 = this.H_STATE_4 + 1;
        this.H_STATE_6 = this.H_STATE_5 + 1;
        this.previousCurPos = -2;
        this.previousHangulCurPos = -1;
        this.mHasDistinctMultitouch = App.versionInfo.getContext().getPackageManager().hasSystemFeature("android.hardware.touchscreen.multitouch.distinct");
    }

    // Ends the syllable being composed: it stays in the editor, and the next key starts a new one.
    public final void clearHangul() {
        getCurrentRIC().finishComposingText();
        this.mComposing.setLength(0);
        this.mHCursorState = this.HCURSOR_NONE;
        this.mHangulState = 0;
        this.previousHangulCurPos = -1;
        int[] keyStack = this.mHangulKeyStack;
        keyStack[0] = 0;
        keyStack[1] = 0;
        keyStack[2] = 0;
        keyStack[3] = 0;
        keyStack[4] = 0;
        keyStack[5] = 0;
        int[] jamoStack = this.mHangulJamoStack;
        jamoStack[0] = 0;
        jamoStack[1] = 0;
        jamoStack[2] = 0;
    }

    private final RichInputConnection getCurrentRIC() {
        return this.mInputLogic.mConnection;
    }

    private final KeyboardSwitcher getMKeyboardSwitcher() {
        return KeyboardSwitcher.getInstance();
    }

    private final LatinIME getMLatinIME() {
        return this.mInputLogic.getLatinIME();
    }

    private final SettingsValues getMSettingsValues() {
        return Settings.Companion.getInstance().getCurrent();
    }

    private final WordComposer getMWordComposer() {
        return this.mInputLogic.getWordComposer();
    }

    // Jamo indices below 30 are consonants, 30 and above are vowels. Single jamo are sent
    // from the compatibility jamo block (12593), full syllables from the syllable block (44032).
    public final void handleHangul(int keyCode, int[] keyCodes) {
        int jamo;
        boolean isHangul;
        if (97 <= keyCode && 122 >= keyCode) {
            if (this.mInputLogic.getCurrentRecapitalizeState() == KeyboardSwitcher.SHIFT_OFF) {
                jamo = this.e2h_map[keyCode - 97];
            } else {
                int shiftedJamo = this.e2h_map[keyCode - 71];
                this.mInputLogic.setSpaceState(InputLogic.SPACE_STATE_NONE);
                if (!this.mHasDistinctMultitouch) {
                    handleShift();
                }
                jamo = shiftedJamo;
            }
            isHangul = true;
        } else if (65 <= keyCode && 90 >= keyCode) {
            jamo = this.e2h_map[keyCode - 39];
            isHangul = true;
        } else if (keyCode == 139 || keyCode == 145 || keyCode == 127 || keyCode == 140 || keyCode == 142 || keyCode == 137 || keyCode == 138) {
            jamo = this.e2h_map[keyCode - 97];
            isHangul = true;
        } else {
            jamo = -1;
            isHangul = false;
        }
        if (isHangul) {
            int state = this.mHangulState;
            if (state == this.H_STATE_0) {
                if (jamo < 30) {
                    hangulSendKey(jamo + 12593, this.HCURSOR_NEW);
                    this.mHangulKeyStack[0] = jamo;
                    this.mHangulJamoStack[0] = jamo;
                    this.mHangulState = this.H_STATE_1;
                    return;
                }
                hangulSendKey(jamo + 12593, this.HCURSOR_NEW);
                this.mHangulKeyStack[2] = jamo;
                this.mHangulJamoStack[1] = jamo;
                this.mHangulState = this.H_STATE_3;
                return;
            }
            if (state == this.H_STATE_1) {
                if (jamo < 30) {
                    int combined = combineJamo(0, jamo);
                    if (combined > 0) {
                        this.mHangulKeyStack[1] = jamo;
                        this.mHangulJamoStack[0] = combined;
                        hangulSendKey(combined + 12593, this.HCURSOR_UPDATE);
                        this.mHangulState = this.H_STATE_2;
                        return;
                    }
                    hangulSendKey(this.mHangulJamoStack[0] + 12593, this.HCURSOR_UPDATE);
                    hangulSendKey(jamo + 12593, this.HCURSOR_ADD);
                    this.mHangulKeyStack[0] = jamo;
                    this.mHangulJamoStack[0] = jamo;
                    this.mHangulState = this.H_STATE_1;
                    return;
                }
                this.mHangulKeyStack[2] = jamo;
                int[] jamoStack = this.mHangulJamoStack;
                jamoStack[1] = jamo;
                hangulSendKey((jamo - 30) * 28 + (this.h_chosung_idx[jamoStack[0]] * 588) + this.h_jongsung_idx[jamoStack[2]] + 44032, this.HCURSOR_UPDATE);
                this.mHangulState = this.H_STATE_4;
                return;
            }
            if (state == this.H_STATE_2) {
                if (jamo < 30) {
                    hangulSendKey(this.mHangulJamoStack[0] + 12593, this.HCURSOR_UPDATE);
                    this.mHangulKeyStack[0] = jamo;
                    int[] jamoStack = this.mHangulJamoStack;
                    jamoStack[0] = jamo;
                    jamoStack[1] = 0;
                    hangulSendKey(jamo + 12593, this.HCURSOR_ADD);
                    this.mHangulState = this.H_STATE_1;
                    return;
                }
                int[] keyStack = this.mHangulKeyStack;
                int firstConsonant = keyStack[0] + 12593;
                keyStack[0] = keyStack[1];
                this.mHangulJamoStack[0] = keyStack[0];
                keyStack[1] = 0;
                hangulSendKey(firstConsonant, this.HCURSOR_UPDATE);
                this.mHangulKeyStack[2] = jamo;
                int[] jamoStack = this.mHangulJamoStack;
                jamoStack[1] = jamo;
                hangulSendKey((jamo - 30) * 28 + (this.h_chosung_idx[jamoStack[0]] * 588) + 44032, this.HCURSOR_ADD);
                this.mHangulState = this.H_STATE_4;
                return;
            }
            if (state == this.H_STATE_3) {
                if (jamo < 30) {
                    hangulSendKey(this.mHangulJamoStack[1] + 12593, this.HCURSOR_UPDATE);
                    hangulSendKey(jamo + 12593, this.HCURSOR_ADD);
                    this.mHangulKeyStack[0] = jamo;
                    int[] jamoStack = this.mHangulJamoStack;
                    jamoStack[0] = jamo;
                    jamoStack[1] = 0;
                    this.mHangulState = this.H_STATE_1;
                    return;
                }
                if (this.mHangulKeyStack[3] != 0) {
                    hangulSendKey(this.mHangulJamoStack[1] + 12593, this.HCURSOR_UPDATE);
                    hangulSendKey(jamo + 12593, this.HCURSOR_ADD);
                    int[] keyStack = this.mHangulKeyStack;
                    keyStack[2] = jamo;
                    this.mHangulJamoStack[1] = jamo;
                    keyStack[3] = 0;
                } else {
                    int combined = combineJamo(2, jamo);
                    if (combined > 0) {
                        hangulSendKey(combined + 12593, this.HCURSOR_UPDATE);
                        this.mHangulKeyStack[3] = jamo;
                        this.mHangulJamoStack[1] = combined;
                    } else {
                        hangulSendKey(this.mHangulJamoStack[1] + 12593, this.HCURSOR_UPDATE);
                        hangulSendKey(jamo + 12593, this.HCURSOR_ADD);
                        this.mHangulKeyStack[2] = jamo;
                        this.mHangulJamoStack[1] = jamo;
                    }
                }
                this.mHangulState = this.H_STATE_3;
                return;
            }
            if (state == this.H_STATE_4) {
                if (jamo < 30) {
                    this.mHangulKeyStack[4] = jamo;
                    int[] jamoStack = this.mHangulJamoStack;
                    jamoStack[2] = jamo;
                    char initialIndex = this.h_chosung_idx[jamoStack[0]];
                    char finalIndex = this.h_jongsung_idx[jamo + 1];
                    hangulSendKey((jamoStack[1] - 30) * 28 + (initialIndex * 588) + finalIndex + 44032, this.HCURSOR_UPDATE);
                    if (finalIndex != 0) {
                        this.mHangulState = this.H_STATE_5;
                        return;
                    }
                    int[] keyStack = this.mHangulKeyStack;
                    keyStack[0] = jamo;
                    keyStack[1] = 0;
                    keyStack[2] = 0;
                    keyStack[3] = 0;
                    keyStack[4] = 0;
                    jamoStack[0] = jamo;
                    jamoStack[1] = 0;
                    jamoStack[2] = 0;
                    hangulSendKey(jamo + 12593, this.HCURSOR_ADD);
                    this.mHangulState = this.H_STATE_1;
                    return;
                }
                if (this.mHangulKeyStack[3] != 0) {
                    char[] initialIndices = this.h_chosung_idx;
                    int[] jamoStack = this.mHangulJamoStack;
                    hangulSendKey((jamoStack[1] - 30) * 28 + (initialIndices[jamoStack[0]] * 588) + 44032, this.HCURSOR_UPDATE);
                    hangulSendKey(jamo + 12593, this.HCURSOR_ADD);
                    int[] keyStack = this.mHangulKeyStack;
                    keyStack[0] = 0;
                    keyStack[1] = 0;
                    jamoStack[0] = 0;
                    keyStack[2] = jamo;
                    jamoStack[1] = jamo;
                    keyStack[3] = 0;
                    this.mHangulState = this.H_STATE_3;
                    return;
                }
                int combined = combineJamo(2, jamo);
                if (combined > 0) {
                    this.mHangulKeyStack[3] = jamo;
                    int[] jamoStack = this.mHangulJamoStack;
                    jamoStack[1] = combined;
                    hangulSendKey((combined - 30) * 28 + (this.h_chosung_idx[jamoStack[0]] * 588) + 44032, this.HCURSOR_UPDATE);
                    this.mHangulState = this.H_STATE_4;
                    return;
                }
                int[] jamoStack = this.mHangulJamoStack;
                hangulSendKey((jamoStack[1] - 30) * 28 + (this.h_chosung_idx[jamoStack[0]] * 588) + 44032, this.HCURSOR_UPDATE);
                hangulSendKey(jamo + 12593, this.HCURSOR_ADD);
                int[] keyStack = this.mHangulKeyStack;
                keyStack[0] = 0;
                keyStack[1] = 0;
                jamoStack[0] = 0;
                keyStack[2] = jamo;
                jamoStack[1] = jamo;
                this.mHangulState = this.H_STATE_3;
                return;
            }
            if (state == this.H_STATE_5) {
                if (jamo >= 30) {
                    char[] initialIndices = this.h_chosung_idx;
                    int[] jamoStack = this.mHangulJamoStack;
                    hangulSendKey((jamoStack[1] - 30) * 28 + (initialIndices[jamoStack[0]] * 588) + 44032, this.HCURSOR_UPDATE);
                    int[] keyStack = this.mHangulKeyStack;
                    int movedConsonant = keyStack[4];
                    keyStack[0] = movedConsonant;
                    keyStack[1] = 0;
                    keyStack[2] = jamo;
                    keyStack[3] = 0;
                    keyStack[4] = 0;
                    jamoStack[0] = movedConsonant;
                    jamoStack[1] = jamo;
                    jamoStack[2] = 0;
                    hangulSendKey((jamo - 30) * 28 + (this.h_chosung_idx[movedConsonant] * 588) + 44032, this.HCURSOR_ADD);
                    this.mHangulState = this.H_STATE_4;
                    return;
                }
                int combined = combineJamo(4, jamo);
                if (combined > 0) {
                    this.mHangulKeyStack[5] = jamo;
                    int[] jamoStack = this.mHangulJamoStack;
                    jamoStack[2] = combined;
                    hangulSendKey((jamoStack[1] - 30) * 28 + (this.h_chosung_idx[jamoStack[0]] * 588) + this.h_jongsung_idx[combined + 1] + 44032, this.HCURSOR_UPDATE);
                    this.mHangulState = this.H_STATE_6;
                    return;
                }
                char[] initialIndices = this.h_chosung_idx;
                int[] jamoStack = this.mHangulJamoStack;
                hangulSendKey((jamoStack[1] - 30) * 28 + (initialIndices[jamoStack[0]] * 588) + this.h_jongsung_idx[jamoStack[2] + 1] + 44032, this.HCURSOR_UPDATE);
                int[] keyStack = this.mHangulKeyStack;
                keyStack[0] = jamo;
                keyStack[1] = 0;
                keyStack[2] = 0;
                keyStack[3] = 0;
                keyStack[4] = 0;
                jamoStack[0] = jamo;
                jamoStack[1] = 0;
                jamoStack[2] = 0;
                hangulSendKey(jamo + 12593, this.HCURSOR_ADD);
                this.mHangulState = this.H_STATE_1;
                return;
            }
            if (state == this.H_STATE_6) {
                if (jamo < 30) {
                    char[] initialIndices = this.h_chosung_idx;
                    int[] jamoStack = this.mHangulJamoStack;
                    hangulSendKey((jamoStack[1] - 30) * 28 + (initialIndices[jamoStack[0]] * 588) + this.h_jongsung_idx[jamoStack[2] + 1] + 44032, this.HCURSOR_UPDATE);
                    int[] keyStack = this.mHangulKeyStack;
                    keyStack[0] = jamo;
                    keyStack[1] = 0;
                    keyStack[2] = 0;
                    keyStack[3] = 0;
                    keyStack[4] = 0;
                    jamoStack[0] = jamo;
                    jamoStack[1] = 0;
                    jamoStack[2] = 0;
                    hangulSendKey(jamo + 12593, this.HCURSOR_ADD);
                    this.mHangulState = this.H_STATE_1;
                    return;
                }
                int[] jamoStack = this.mHangulJamoStack;
                jamoStack[2] = this.mHangulKeyStack[4];
                char[] initialIndices = this.h_chosung_idx;
                hangulSendKey((jamoStack[1] - 30) * 28 + (initialIndices[jamoStack[0]] * 588) + this.h_jongsung_idx[jamoStack[2] + 1] + 44032, this.HCURSOR_UPDATE);
                int[] keyStack = this.mHangulKeyStack;
                int movedConsonant = keyStack[5];
                keyStack[0] = movedConsonant;
                keyStack[1] = 0;
                keyStack[2] = jamo;
                keyStack[3] = 0;
                keyStack[4] = 0;
                keyStack[5] = 0;
                jamoStack[0] = movedConsonant;
                jamoStack[1] = jamo;
                jamoStack[2] = 0;
                hangulSendKey((jamo - 30) * 28 + (this.h_chosung_idx[movedConsonant] * 588) + 44032, this.HCURSOR_ADD);
                this.mHangulState = this.H_STATE_4;
                return;
            }
            return;
        }
        clearHangul();
        sendKey(keyCode);
    }

    // Backspace: takes back the last jamo typed, or deletes before the cursor when nothing is composed.
    public final void handleBackspace() {
        hangulSendKey(-2, this.HCURSOR_NONE);
    }

    private final void handleShift() {
        getMLatinIME().updateShiftState();
    }

    private final void hangulSendKey(int code, char cursorMode) {
        if (cursorMode == this.HCURSOR_NEW) {
            AdAnalytics.v("Hangul", "HCURSOR_NEW");
            this.mComposing.append((char) code);
            getCurrentRIC().setComposingText(this.mComposing, 1);
            this.mHCursorState = this.HCURSOR_NEW;
            return;
        }
        if (cursorMode == this.HCURSOR_ADD) {
            this.mHCursorState = this.HCURSOR_ADD;
            AdAnalytics.v("Hangul", "HCURSOR_ADD");
            if (this.mComposing.length() > 0) {
                this.mComposing.setLength(0);
                getCurrentRIC().finishComposingText();
            }
            this.mComposing.append((char) code);
            getCurrentRIC().setComposingText(this.mComposing, 1);
            return;
        }
        if (cursorMode == this.HCURSOR_UPDATE) {
            AdAnalytics.v("Hangul", "HCURSOR_UPDATE");
            if (this.mComposing.length() > 0) {
                this.mComposing.setCharAt(0, (char) code);
            }
            getCurrentRIC().setComposingText(this.mComposing, 1);
            this.mHCursorState = this.HCURSOR_UPDATE;
            return;
        }
        if (cursorMode == this.HCURSOR_APPEND) {
            AdAnalytics.v("Hangul", "HCURSOR_APPEND");
            this.mComposing.append((char) code);
            getCurrentRIC().setComposingText(this.mComposing, 1);
            this.mHCursorState = this.HCURSOR_APPEND;
            return;
        }
        if (cursorMode == this.HCURSOR_NONE) {
            if (code == -3) {
                AdAnalytics.v("Hangul", "HCURSOR_NONE [DEL -3]");
                int length = this.mComposing.length();
                if (length > 1) {
                    this.mComposing.delete(length - 1, length);
                    return;
                }
                return;
            }
            if (code == -2) {
                AdAnalytics.v("Hangul", "HCURSOR_NONE [DEL -2]");
                int state = this.mHangulState;
                if (state == this.H_STATE_0) {
                    keyDownUp(KeyEvent.KEYCODE_DEL);
                    return;
                }
                if (state == this.H_STATE_1) {
                    getCurrentRIC().commitText("", 0);
                    this.mComposing.setLength(0);
                    clearHangul();
                    this.mHangulState = this.H_STATE_0;
                    return;
                }
                if (state == this.H_STATE_2) {
                    hangulSendKey(this.mHangulKeyStack[0] + 12593, this.HCURSOR_UPDATE);
                    this.mHangulKeyStack[1] = 0;
                    this.mHangulJamoStack[0] = this.mHangulKeyStack[0];
                    this.mHangulState = this.H_STATE_1;
                    return;
                }
                if (state == this.H_STATE_3) {
                    if (this.mHangulKeyStack[3] != 0) {
                        this.mHangulKeyStack[3] = 0;
                        hangulSendKey(this.mHangulKeyStack[2] + 12593, this.HCURSOR_UPDATE);
                        this.mHangulJamoStack[1] = this.mHangulKeyStack[2];
                        this.mHangulState = this.H_STATE_3;
                        return;
                    }
                    getCurrentRIC().commitText("", 0);
                    this.mComposing.setLength(0);
                    clearHangul();
                    this.mHangulState = this.H_STATE_0;
                    return;
                }
                if (state != this.H_STATE_4) {
                    if (state == this.H_STATE_5) {
                        this.mHangulJamoStack[2] = 0;
                        this.mHangulKeyStack[4] = 0;
                        char[] initialIndices = this.h_chosung_idx;
                        int[] jamoStack = this.mHangulJamoStack;
                        hangulSendKey((jamoStack[1] - 30) * 28 + (initialIndices[jamoStack[0]] * 588) + this.h_jongsung_idx[0] + 44032, this.HCURSOR_UPDATE);
                        this.mHangulState = this.H_STATE_4;
                        return;
                    }
                    if (state == this.H_STATE_6) {
                        int[] keyStack = this.mHangulKeyStack;
                        keyStack[5] = 0;
                        int[] jamoStack = this.mHangulJamoStack;
                        jamoStack[2] = keyStack[4];
                        char[] initialIndices = this.h_chosung_idx;
                        hangulSendKey((jamoStack[1] - 30) * 28 + (initialIndices[jamoStack[0]] * 588) + this.h_jongsung_idx[jamoStack[2] + 1] + 44032, this.HCURSOR_UPDATE);
                        this.mHangulState = this.H_STATE_5;
                        return;
                    }
                    return;
                }
                if (this.mHangulKeyStack[3] != 0) {
                    int[] jamoStack = this.mHangulJamoStack;
                    int[] keyStack = this.mHangulKeyStack;
                    jamoStack[1] = keyStack[2];
                    keyStack[3] = 0;
                    hangulSendKey((jamoStack[1] - 30) * 28 + (this.h_chosung_idx[jamoStack[0]] * 588) + this.h_jongsung_idx[jamoStack[2]] + 44032, this.HCURSOR_UPDATE);
                    return;
                }
                this.mHangulKeyStack[2] = 0;
                int[] jamoStack = this.mHangulJamoStack;
                jamoStack[1] = 0;
                hangulSendKey(jamoStack[0] + 12593, this.HCURSOR_UPDATE);
                this.mHangulState = this.H_STATE_1;
                return;
            }
            if (code == -1) {
                AdAnalytics.v("Hangul", "HCURSOR_NONE [DEL -1]");
                keyDownUp(KeyEvent.KEYCODE_DEL);
                clearHangul();
            }
        }
    }

    private final boolean isComposingWord() {
        return getMWordComposer().isComposingWord();
    }

    private final int combineJamo(int stackIndex, int jamo) {
        if (stackIndex != 2) {
            int previous = this.mHangulKeyStack[stackIndex];
            if (previous != 0) {
                if (previous != 3) {
                    if (previous != 8) {
                        if (previous == 17 && jamo == 20) {
                            return 19;
                        }
                    } else if (jamo != 0) {
                        if (jamo == 20) {
                            return 12;
                        }
                        if (jamo == 16) {
                            return 10;
                        }
                        if (jamo == 17) {
                            return 11;
                        }
                        switch (jamo) {
                            case 27:
                                return 13;
                            case 28:
                                return 14;
                            case 29:
                                return 15;
                            default:
                                return 0;
                        }
                    } else {
                        return 9;
                    }
                } else {
                    if (jamo == 23) {
                        return 4;
                    }
                    if (jamo == 29) {
                        return 5;
                    }
                }
            } else if (jamo == 20) {
                return 2;
            }
        } else {
            int previous = this.mHangulKeyStack[stackIndex];
            if (previous != 38) {
                if (previous != 43) {
                    if (previous == 48 && jamo == 50) {
                        return 49;
                    }
                } else {
                    if (jamo == 34) {
                        return 44;
                    }
                    if (jamo == 35) {
                        return 45;
                    }
                    if (jamo == 50) {
                        return 46;
                    }
                }
            } else {
                if (jamo == 30) {
                    return 39;
                }
                if (jamo == 31) {
                    return 40;
                }
                if (jamo == 50) {
                    return 41;
                }
            }
        }
        return 0;
    }

    private final void keyDownUp(int keyCode) {
        getCurrentRIC().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        getCurrentRIC().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private final void sendKey(int keyCode) {
        if (keyCode != 10) {
            if (keyCode >= 48 && keyCode <= 57) {
                keyDownUp(keyCode - 41);
                return;
            } else {
                getCurrentRIC().commitText(String.valueOf((char) keyCode), 1);
                return;
            }
        }
        keyDownUp(KeyEvent.KEYCODE_ENTER);
    }

    public final int[] getE2h_map() {
        return this.e2h_map;
    }

    public final int getH_STATE_0() {
        return this.H_STATE_0;
    }

    public final int getH_STATE_1() {
        return this.H_STATE_1;
    }

    public final int getH_STATE_2() {
        return this.H_STATE_2;
    }

    public final int getH_STATE_3() {
        return this.H_STATE_3;
    }

    public final int getH_STATE_4() {
        return this.H_STATE_4;
    }

    public final int getH_STATE_5() {
        return this.H_STATE_5;
    }

    public final int getH_STATE_6() {
        return this.H_STATE_6;
    }

    public final char[] getH_chosung_idx() {
        return this.h_chosung_idx;
    }

    public final char[] getH_jongsung_idx() {
        return this.h_jongsung_idx;
    }
}
