package app.database.dao;

import P8.v_2;

import V0.C_2;
import V0.G_2;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.y0_2;

import app.theme.LanguageEntity;

import java.util.List;

import adapters.ClearAllStatement;
import adapters.TagCollectionTask;

/**
 * Each constructor gives the five fields a different role, and they are typed Object so one class
 * can hold views, callbacks or Room adapters. Call a method only on an instance built by the
 * constructor whose field roles it expects.
 */
public final class LanguageDao implements Q.e_2, K8.d_2 {
    public final Object clearStatement;
    public final Object database;
    public final Object languageAdapter;
    public final Object languageVariantAdapter;
    public final Object tagTask;

    /**
     * In this constructor, database holds the animated view and tagTask its parent ViewGroup.
     * languageAdapter holds the androidx.fragment.app.k_2 that a() calls, and
     * languageVariantAdapter holds the y0_2 named in the log.
     */
    public LanguageDao(View view, View viewGroup, View controller, View operation, View extra) {
        this.database = view;
        this.tagTask = viewGroup;
        this.languageAdapter = controller;
        this.languageVariantAdapter = operation;
        this.clearStatement = extra;
    }

    /**
     * Stores each argument in the field of the same name. Every later use is an unchecked cast, so
     * the types must fit whichever method is then called.
     */
    public LanguageDao(Object clearStatement, Object database, Object tagTask, Object languageAdapter, Object languageVariantAdapter) {
        this.clearStatement = clearStatement;
        this.database = database;
        this.tagTask = tagTask;
        this.languageAdapter = languageAdapter;
        this.languageVariantAdapter = languageVariantAdapter;
    }

    /**
     * A K8.f_2 is appended to the list in tagTask only when database.d(entry) returns null, so an
     * entry it already knows adds nothing. The method always returns null.
     */
    @Override
    public final Object e(H8.f_2 entry, Object firstValue, Object secondValue) {
        if (((K8.e_2) this.database).d(entry) == null) {
            ((List) this.tagTask).add(new K8.f_2(((H8.f_2) this.languageAdapter).c(entry), ((v_2) this.languageVariantAdapter).Q(entry)));
        }
        return null;
    }

    /**
     * Clears the animation before ending the view transition, then runs the languageAdapter
     * callback. The verbose log is written only when the FragmentManager tag is loggable at level
     * 2 (Log.VERBOSE).
     */
    @Override
    public final void a() {
        View view = (View) this.database;
        view.clearAnimation();
        ((ViewGroup) this.tagTask).endViewTransition(view);
        ((androidx.fragment.app.k_2) this.languageAdapter).a();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + ((y0_2) this.languageVariantAdapter) + " has been cancelled.");
        }
    }

    /**
     * System-default languages come first, then enabled ones. The query sets no order among rows
     * that tie on both flags.
     */
    public final LanguageEntity[] queryLanguages() {
        G_2 query = G_2.a(0, "SELECT * FROM tbl_language ORDER BY is_system_default DESC, is_enable DESC");
        C_2 roomDatabase = (C_2) this.database;
        roomDatabase.b();
        Cursor cursor = u6.f_2.B(roomDatabase, query);
        try {
            int idIndex = u6.b_2.f(cursor, "id");
            int nameIndex = u6.b_2.f(cursor, "name");
            int localeIndex = u6.b_2.f(cursor, "locale");
            int displayNameIndex = u6.b_2.f(cursor, "display_name");
            int isEnableIndex = u6.b_2.f(cursor, "is_enable");
            int isSystemDefaultIndex = u6.b_2.f(cursor, "is_system_default");
            int iconIdIndex = u6.b_2.f(cursor, "icon_id");
            int iconNameIndex = u6.b_2.f(cursor, "icon_name");
            int modeIndex = u6.b_2.f(cursor, "mode");
            int extraValuesIndex = u6.b_2.f(cursor, "extra_values");
            int preferSubtypeIndex = u6.b_2.f(cursor, "prefer_subtype");
            int nameDictionaryIndex = u6.b_2.f(cursor, "name_dictionary");
            // Sized from getCount(), so a table with no rows yields an empty array, never null.
            LanguageEntity[] languageEntityArr = new LanguageEntity[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
                LanguageEntity languageEntity = new LanguageEntity();
                languageEntity.id = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                s7.c_2.u(name, "<set-?>");
                languageEntity.name = name;
                String locale = cursor.isNull(localeIndex) ? null : cursor.getString(localeIndex);
                s7.c_2.u(locale, "<set-?>");
                languageEntity.locale = locale;
                String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                s7.c_2.u(displayName, "<set-?>");
                languageEntity.displayName = displayName;
                // Flags are stored as integers and any nonzero value reads as true, so a stored 2
                // counts as enabled.
                languageEntity.isEnable = cursor.getInt(isEnableIndex) != 0;
                languageEntity.isSystemDefault = cursor.getInt(isSystemDefaultIndex) != 0;
                languageEntity.iconId = cursor.getInt(iconIdIndex);
                String iconName = cursor.isNull(iconNameIndex) ? null : cursor.getString(iconNameIndex);
                s7.c_2.u(iconName, "<set-?>");
                languageEntity.iconName = iconName;
                String mode = cursor.isNull(modeIndex) ? null : cursor.getString(modeIndex);
                s7.c_2.u(mode, "<set-?>");
                languageEntity.mode = mode;
                String extraValues = cursor.isNull(extraValuesIndex) ? null : cursor.getString(extraValuesIndex);
                s7.c_2.u(extraValues, "<set-?>");
                languageEntity.extraValues = extraValues;
                String preferSubtype = cursor.isNull(preferSubtypeIndex) ? null : cursor.getString(preferSubtypeIndex);
                s7.c_2.u(preferSubtype, "<set-?>");
                languageEntity.preferSubtype = preferSubtype;
                // nameDictionary goes through its setter, while the other strings are assigned to
                // the fields directly.
                languageEntity.setNameDictionary(cursor.isNull(nameDictionaryIndex) ? null : cursor.getString(nameDictionaryIndex));
                languageEntityArr[i] = languageEntity;
                i++;
            }
            return languageEntityArr;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Both LanguageEntityAdapter instances share the database and are told apart by 0 and 1.
     * tagTask and clearStatement also receive this DAO.
     */
    public LanguageDao(C_2 roomDatabase) {
        this.database = roomDatabase;
        this.tagTask = new TagCollectionTask(this, roomDatabase, 10);
        this.languageAdapter = new LanguageEntityAdapter(roomDatabase, 0);
        this.languageVariantAdapter = new LanguageEntityAdapter(roomDatabase, 1);
        this.clearStatement = new ClearAllStatement(this, roomDatabase, 1);
    }
}
