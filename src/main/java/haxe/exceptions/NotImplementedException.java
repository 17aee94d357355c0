/*
 * Defines an exception for unimplemented code; a null message becomes "Not implemented", and the
 * caller's position is stored in posInfos.
 */
package haxe.exceptions;

import animation.PositionInfo;
import animation.ValueConverter;

public class NotImplementedException extends PosException {
    public NotImplementedException(String message, PositionInfo posInfos) {
        super(ValueConverter.asString(ValueConverter.asString(message == null ? "Not implemented" : message)), null, null);
        this.posInfos = posInfos;
    }
}
