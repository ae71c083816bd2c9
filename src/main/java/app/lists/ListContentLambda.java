package app.lists;

import app.volume2.AppScreens;
import app.volume2.ContainerPanels;
import app.volume2.FileListScreen;
import app.volume2.ListIndexAccessor;

import java.io.File;
import java.util.List;

// The folder picker's list (1): a "Go up" row below the storage root, the subfolders of the folder on view, or a
// line saying it has none.
public final class ListContentLambda implements p4.l_2 {
    public final int caseIndex;
    public final List folders;
    public final m0.f1_2 directoryState;
    public final p4.l_2 onFolderChosen;

    public ListContentLambda(List folders, m0.f1_2 directoryState, p4.l_2 onFolderChosen, int caseIndex) {
        this.caseIndex = caseIndex;
        this.folders = folders;
        this.directoryState = directoryState;
        this.onFolderChosen = onFolderChosen;
    }

    @Override
    public final Object g(Object scopeArg) {
        u.g_2 scope = (u.g_2) scopeArg;
        // A folder with no parent file, such as the root, gets no Go up row.
        if (((File) this.directoryState.getValue()).getParentFile() != null) {
            item(scope, new u0.d_2(-1393226462, true, new ContainerPanels(this.directoryState, 1)));
        }
        List folders = this.folders;
        // An empty list shows the no-subfolders line instead, and the call below then adds zero
        // rows.
        if (folders.isEmpty()) {
            item(scope, AppScreens.noSubfoldersContent);
        }
        // One lazy item per folder. Each row gets the folder list, onFolderChosen and the
        // directory state.
        scope.a.a(folders.size(), new f2.k0_2(null, new ListIndexAccessor(1, folders),
                new u0.d_2(-1828219453, true, new FileListScreen(folders, this.onFolderChosen, this.directoryState))));
        return kotlin.Unit.INSTANCE;
    }

    // LazyListScope.item(content): one item that composes content in its item scope.
    static void item(u.g_2 scope, u0.d_2 content) {
        // The item scope is passed on. The index is dropped because a single item has only index
        // 0.
        scope.a.a(1, new f2.k0_2(null, null, (p4.r_2) (itemScope, index, composer, changed) -> content.c(itemScope,
                composer, changed)));
    }
}
