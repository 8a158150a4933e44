/*
 * GameCanvas base that turns device key codes into the application's own codes in the range
 * 10000–10005. Two special codes are checked before the platform's game actions.
 */
package unnamed;

import javax.microedition.lcdui.game.GameCanvas;

public abstract class KeyMappedCanvas extends GameCanvas 
{
    protected KeyMappedCanvas()
    {
        // Passing false keeps the normal key events delivered to the canvas.
        super(false);
    }

    /**
     * Maps a device key code to the application's own key codes, or -1.
     */
    protected final int mapKeyCode(int keyCode) 
    {
        // Code 65000 counts as fire (10004). The configured clear key is tested before game
        // actions, so it wins even if the device also maps it to one.
        if(keyCode == 65000)
            return 10004;
        if(keyCode == KeyConfig.clearKey)
            return 10005;
        // MIDP game actions map as follows: LEFT (2) to 10000, RIGHT (5) to 10001, UP (1) to
        // 10002, DOWN (6) to 10003 and FIRE (8) to 10004. Any other action gives -1.
        switch(super.getGameAction(keyCode))
        {
        case 2: // '\002'
            return 10000;

        case 6: // '\006'
            keyCode = 10003;
            break;

        case 1: // '\001'
            keyCode = 10002;
            break;

        case 5: // '\005'
            keyCode = 10001;
            break;

        case 8: // '\b'
            keyCode = 10004;
            break;

        default:
            keyCode = -1;
            break;
        }
        return keyCode;
    }
}
