package de.ralmetra.app.android.business.dao.converter;

import de.ralmetra.app.android.web.sharedmodels.Gender;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * A greenDAO converter between Gender entity values and String column values.
 */
public class GenderToValueConverter implements PropertyConverter<Gender, String> {
}
