/*
 * Declares a Realm model class with no fields, which Realm registers in its schema like any other
 * model.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class DummyRealm extends RealmObject {
  // empty placeholder Realm model
}
