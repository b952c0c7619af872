/*
 * Holds a current route, a backup and a raw list of extra routes. Building from a route keeps that
 * route as current and clones it as the backup. clone() deep-copies current and every entry, and
 * the copy's backup is a fresh clone of current.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RouteTable {

    public Route current;
    public Route backup;
    public final List entries;

    public RouteTable()
    {
        current = new Route("", 0L, null);
        backup = new Route("", 0L, null);
        entries = new ArrayList();
    }

    /**
     * The caller's route object itself becomes current; only the backup is a copy.
     */
    public RouteTable(Route route) {
        current = route;
        backup = route.clone();
        entries = new ArrayList();
    }

    @Override
    public final Object clone()
    {
        RouteTable routeTable = new RouteTable(current.clone());
        for (Iterator iterator = entries.iterator(); iterator.hasNext();)
        {
            Route route = (Route)iterator.next();
            routeTable.entries.add(route.clone());
        }

        return routeTable;
    }

}
