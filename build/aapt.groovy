// Build step (generate-sources): unpacks every AAR dependency, puts its classes on the class path
// (test-scoped ones on the test class path), rewrites the aapt2-only syntax of its resources for
// Debian's aapt1, then links the app's resources with all of theirs into R.java and the resource apk.
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def base = project.basedir
def frameworkRes = project.properties['framework.res']

def unzip = { File zip, File dest, Closure keep = { true } ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (e.directory || !keep(e.name)) return
            def out = new File(dest, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { it << z.getInputStream(e) }
        }
    }
}
def run = { List cmd ->
    def p = cmd.collect { it.toString() }.execute()
    def err = new StringBuilder()
    p.consumeProcessErrorStream(err)
    p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("${cmd[0]} failed:\n$err")
}

def resDirs = []
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}_${a.artifactId}")
    if (!dir.exists()) {
        unzip(a.file, dir)
        def res = new File(dir, 'res')
        if (res.exists()) res.eachFileRecurse { f ->
            if (!f.name.endsWith('.xml')) return
            def text = f.getText('UTF-8')
            def fixed = f.parentFile.name.startsWith('values')
                    ? text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                          .replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                          .replaceAll(/<attr\s+format="[^"]*"\s+(name="android:)/, '<attr $1')
                    : text.replaceAll(/="@id\//, '="@+id/')
            if (fixed != text) f.write(fixed, 'UTF-8')
        }
    }
    def classes = new File(a.scope == 'test' ? project.build.testOutputDirectory : project.build.outputDirectory)
    def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
    jars.findAll { it.exists() }.each { unzip(it, classes) { String n -> n.endsWith('.class') && !n.startsWith('META-INF') } }
    if (a.scope == 'test') return
    if (new File(dir, 'res').exists()) resDirs << new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
}

// A second framework package that declares android:attr/lStar (API 31), which core 1.9 uses and
// the API-29 framework-res lacks; its id is the one in android-all 35.
def ext = new File(target, 'aapt-ext')
new File(ext, 'res/values').mkdirs()
new File(ext, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
new File(ext, 'res/values/public.xml').text = '''<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
'''
run(['aapt', 'package', '-f', '-x', '-M', new File(ext, 'AndroidManifest.xml'), '-S', new File(ext, 'res'), '-F', new File(ext, 'ext.apk')])

def gen = new File(target, 'generated-sources/aapt')
gen.mkdirs()
new File(target, 'aapt').mkdirs()
new File(target, 'tmp').mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', new File(base, 'src/main/AndroidManifest.xml'),
           '-S', new File(base, 'src/main/res')]
resDirs.each { cmd += ['-S', it] }
cmd += ['-I', frameworkRes, '-I', new File(ext, 'ext.apk'), '-J', gen, '-F', new File(target, 'aapt/resources.ap_'),
        '--extra-packages', packages.unique().join(':')]
run(cmd)
project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)
