/*
 * Relays changes to one target, or to a list of further nodes. Kind 0 casts its target to lll and
 * acts on it directly. Any other kind treats the target as an ObserverList and repeats the same
 * call on each node it holds, so lists can nest.
 */
package BriveVo;

import java.util.Iterator;

/**
 * 日期選擇變更的監聽節點：直接更新日期選擇器，或轉發給 ObserverList 中的所有節點
 */
public final class ObserverNode
{

    public final int kind;
    public final androidx.fragment.app.II target;

    public ObserverNode(int kind, androidx.fragment.app.II target)
    {
        this.kind = kind;
        this.target = target;
    }

    public final void disable()
    {
        // Kind 0 disables one view of the target; other kinds pass the disable down every
        // contained node.
        switch (kind)
        {
            case 0:
            {
                ((com.google.android.material.datepicker.lll)target).llIIIl.setEnabled(false);
                return;
            }
            default:
            {
                // Iteration goes straight over the shared observers collection, so nodes must not
                // be added or removed during this call.
                Iterator iterator = ((ObserverList)target).observers.iterator();
                while (iterator.hasNext())
                {
                    ((ObserverNode)iterator.next()).disable();
                }
                return;
            }

        }
    }

    public final void notifyChanged(Object localObject)
    {
        switch (kind)
        {
            case 0:
            {

                // Kind 0 ignores localObject and refreshes text, content description and enabled
                // state from the target's own values.
                com.google.android.material.datepicker.lll obj = (com.google.android.material.datepicker.lll)target;
                String string1 = obj.llIll().IIIl(obj.IIll());
                obj.lIlllI.setContentDescription(obj.llIll().IllIl(obj.lIIll()));
                obj.lIlllI.setText(string1);
                obj.llIIIl.setEnabled(obj.llIll().lIIll());
                return;

            }
            default:
            {
                // The same argument is forwarded unchanged to every contained node.
                Iterator iterator = ((ObserverList)target).observers.iterator();
                while (iterator.hasNext())
                {
                    ((ObserverNode)iterator.next()).notifyChanged(localObject);
                }
                return;
            }
        }

    }
}
