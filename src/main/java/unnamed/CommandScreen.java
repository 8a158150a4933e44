/*
 * Base class for screens that hold an optional command bar followed by a content box that the
 * subclass builds. Events are routed to abstract hooks. After construction, init must run: it sets
 * the layout and anchor, registers the screen as its own handler and appends the children, command
 * bar first, then the box from createContent. layoutChildrenLinear passes a mode to the content
 * background, then to the command bar, then to handleCommand. onInput forwards text input to
 * handleText.
 */
package unnamed;

public abstract class CommandScreen extends Box implements EventHandler
{

    protected CommandScreen(EventHandler eventListener, int n) {
        super(eventListener);
        // hasCommandBar is static, so once any CommandScreen has been constructed, every later
        // init builds a command bar.
        hasCommandBar = true;
        setPriority(n);
    }

    public final void init(EventHandler eventListener) {
    	setLayoutMode(1, 1);
    	setAnchor(-1, -2);
        setHandler(this);
        Box content2 = this;
        if(hasCommandBar) {
            commandBar = new CommandBar(eventListener);
            if(commandBar != null) {
                content2.appendChild(commandBar);
            }
        }
        // The content is appended after the command bar, so it is always the last child;
        // contentPane must exist before layoutChildrenLinear runs.
        contentPane = createContent(eventListener);
        content2.appendChild(contentPane);
    }

    protected abstract Box createContent(EventHandler eventListener);

    protected abstract void handleCommand(int command);

    protected abstract void handleText(int command, String string);
    

    public final void layoutChildrenLinear(int mode, int value)
    {
        int n2 = value;
        CommandScreen commandedVisual = this;
        // Only modes 2 and 3 change the content background, to the light or dark image with its
        // fill colour; other modes leave it as it is.
        switch(mode)
        {
            case 2: // '\002'
            	commandedVisual.contentPane.setBackgroundImage(Strings.IMAGE_LIGHT, -10000537);
                break;

            case 3: // '\003'
            	commandedVisual.contentPane.setBackgroundImage(Strings.IMAGE_DARK, -16777216);
                break;
        }
        if(hasCommandBar)
        {
        	commandedVisual.commandBar.applyMode(mode);
        }
        // The subclass hook runs last, after the background and the command bar have taken the new
        // mode.
        commandedVisual.handleCommand(mode);
    }

    public final void onInput(int command, String string) {
        String string2 = string;
        int n = command;
        CommandScreen commandedVisual = this;
        commandedVisual.handleText(n, string2);
    }

    private Box contentPane;
    private CommandBar commandBar;
    private static TextLabel cachedFont = null;
    private static TextLabel defaultFont = null;
    private static boolean hasCommandBar = false;
}
